/*
 * True when the running platform's API level is at least the given level.
 */
package lib.common.android.util;

import android.os.Build;

public class VersionUtils {

    public static boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
