/*
 * Downloads a JSON feed on a reusable single-thread executor and stores the response body in the
 * static result field, where callers read it once the load is done. The feed is chosen by the
 * sub_app integer resource. execute submits the same Runnable each time and first cancels a load
 * that is flagged as running.
 */
package mod.packs.gta.san.utils;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import mod.packs.gta.san.R;
import mod.packs.gta.san.appwall.Close;
import mod.packs.gta.san.appwall.StreamUtils;

/**
 * Requesting a file JSON
 */
public class RequestTask {
    private final Context context;
    private final ExecutorService threadPoolExecutor;
    private final Runnable longRunningTask;
    private Future longRunningTaskFuture;
    /**
     * Static, so it is shared by all instances. It is null until the first successful download and
     * keeps its previous value when a download fails.
     */
    public static String result;
    public RequestTask(Context context) {
        this.context = context;
        threadPoolExecutor = Executors.newSingleThreadExecutor();
        longRunningTask = new Runnable() {
            public void run() {
                load();
            }
        };
    }
    /**
     * Needs execute to have run first, because the Future is null until then.
     */
    public void cancel()    {
        longRunningTaskFuture.cancel(true);
        isStarted = false;
    }

    private boolean isStarted = false;
    /**
     * If a load is still running, it is interrupted before the new one is queued.
     */
    public void execute() {
        if (isStarted) {
            cancel();
        }
        longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);
    }

    protected void load() {
        isStarted = true;

        InputStream is = null;
        Uri.Builder builder;
        // Values 1 and 2 pick fixed feed files. Any other value uses the appwall endpoint with
        // type and incent query parameters.
        switch (context.getResources().getInteger(R.integer.sub_app)){
            case 1:
                builder = Uri.parse("http://feeds.example/cb2/minecraft.json").buildUpon();
                break;
            case 2:
                builder = Uri.parse("http://feeds.example/cb2/gta.json").buildUpon();
                break;
            default:
                builder = Uri.parse("http://offers.example:1628/appwall").buildUpon();
                builder.appendQueryParameter("type","app");
                builder.appendQueryParameter("incent", "false");
        }
        try {
            is = new URL(builder.build().toString()).openStream();
            result = StreamUtils.streamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Close.safeClose(is);
        }
        // Clears the running flag and cancels the load's own Future.
        isStarted = false;
        cancel();
    }
}
