/*
 * Finds an element's position with List.indexOf, so elements are matched with equals.
 */
package lib.common.util.helper;

import java.util.List;

public class ListUtils {

    /**
     * The index of the first element equal to object, or -1.
     */
    public static int indexOfObject(List<?> list, Object object) {
        return list.indexOf(object);
    }
}
