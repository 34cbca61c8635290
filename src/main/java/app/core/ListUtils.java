/*
 * Null-safe emptiness check for lists, where null and size zero both count as empty.
 */
package app.core;

import java.util.List;

public class ListUtils {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.size() <= 0;
    }
}
