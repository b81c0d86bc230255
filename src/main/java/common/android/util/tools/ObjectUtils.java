/*
 * Wraps equals so a caller needs no separate null check on the first argument.
 */
package common.android.util.tools;

public class ObjectUtils {

    /**
     * Null-safe: two nulls are equal, a null and an object are not.
     */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
