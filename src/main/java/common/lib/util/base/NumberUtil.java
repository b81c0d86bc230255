/*
 * Parses an int from text after trimming it.
 */
package common.lib.util.base;

public class NumberUtil {

    /**
     * Text that is no number gives 0.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
