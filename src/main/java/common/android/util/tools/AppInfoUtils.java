/*
 * Reads the app's own version name from the package manager and turns a failed lookup into an
 * empty string.
 */
package common.android.util.tools;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    /**
     * The manifest's versionName, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no optional package details, since only the version name is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
