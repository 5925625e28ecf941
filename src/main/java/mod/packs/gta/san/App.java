package mod.packs.gta.san;

import android.app.Application;

import mod.packs.gta.san.db.factory.HelperFactory;

/**
 * Opens the database helper for the whole app, so every entity getter can reach it.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HelperFactory.setHelper(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        HelperFactory.releaseHelper();
        super.onTerminate();
    }
}
