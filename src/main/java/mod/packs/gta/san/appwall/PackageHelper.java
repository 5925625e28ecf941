package mod.packs.gta.san.appwall;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageHelper {

    /**
     * True when a package of this name is installed on the device.
     */
    public static boolean isPackageExists(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
