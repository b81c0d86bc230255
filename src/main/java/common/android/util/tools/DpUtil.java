/*
 * Converts dp to pixels by scaling with the screen density and adding 0.5 before truncating, so 10
 * dp at density 2.75 gives 28 px.
 */
package common.android.util.tools;

import android.content.Context;

public class DpUtil {

    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
