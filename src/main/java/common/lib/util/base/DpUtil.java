/*
 * Saves a bitmap to a file path in the given format. The stream is closed in every case, and an
 * I/O failure is logged instead of thrown.
 */
package common.lib.util.base;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import lib.common.android.util.ErrorLogger;

public class DpUtil {

    /**
     * Writes the bitmap to path in the given format; a failure is only logged.
     */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 90 only affects lossy formats; PNG ignores it.
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            ErrorLogger.logException(e);
        }
    }
}
