/*
 * Adds and detects a home-screen shortcut through the launcher. A broadcast installs the shortcut,
 * and a content query on the launcher's favorites detects it. Both use the label from appName, so
 * the shortcut added here is the one hasShortcut looks for.
 */
package lib.common.android.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class AppShortcutUtil {
    static final String INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /**
     * Asks the launcher whether a shortcut titled with the app's label exists. A launcher that
     * can't be asked counts as having none.
     */
    public static boolean hasShortcut(Context context) {
        // The query returns null when no such provider exists. Try-with-resources skips closing a
        // null resource, and the null check below counts that case as no shortcut.
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.android.launcher.settings/favorites?notify=true"),
                new String[] {"title"}, "title=?", new String[] {appName(context)}, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (RuntimeException e) {
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * Asks the launcher to add a shortcut that starts activityClass, labelled with the app's name.
     */
    public static void addShortcut(Context context, Class<?> activityClass, int icon) {
        Intent launch = new Intent(context, activityClass);
        launch.setAction(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        Intent shortcut = new Intent(INSTALL_SHORTCUT);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName(context));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, icon));
        // Tells the launcher not to add a second shortcut with the same name.
        shortcut.putExtra("duplicate", false);
        context.sendBroadcast(shortcut);
    }

    private static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
