/*
 * Emptiness check that treats a null collection the same as an empty one.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Collection;

public class CollectionUtils {
    // 判断集合是否为null或空
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
