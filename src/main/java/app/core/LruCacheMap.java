/*
 * A LinkedHashMap capped at maxSize entries. The no-argument form uses capacity 4, limit 4 and
 * access order, so reads refresh an entry.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 实现 LRU 算法的 Map，设置大小后，超出范围后会自动删除最旧的 key
 */
public class LruCacheMap<K, T> extends LinkedHashMap<K, T> {
    public int maxSize;

    public LruCacheMap() {
        this(4, 4);
    }

    public LruCacheMap(int initialCapacity, int maxSize) {
        this(initialCapacity, maxSize, true);
    }

    public LruCacheMap(int initialCapacity, int maxSize, boolean accessOrder) {
        super(initialCapacity, 0.75f, accessOrder);
        setMaxSize(maxSize);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Called after each insertion, this evicts the head entry once size exceeds maxSize. Lowering
     * maxSize trims the map only at the next put.
     */
    @Override
    public boolean removeEldestEntry(Map.Entry<K, T> eldest) {
        return size() > maxSize;
    }
}
