/*
 * Static list helper; the private constructor keeps it from being instantiated.
 */
package util;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The index of the list's first element, -1 when it is empty.
     */
    public static int firstIndex(List list) {
        return list.isEmpty() ? -1 : 0;
    }
}
