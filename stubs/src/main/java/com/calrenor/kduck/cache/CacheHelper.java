// Stands in for the missing framework class com.calrenor.kduck.cache.CacheHelper (an in-memory cache of this process).
package com.calrenor.kduck.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A key/value cache held in memory.
 */
public class CacheHelper {

    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    private CacheHelper() {
    }

    public static void put(String key, Object value) {
        CACHE.put(key, value);
    }

    /** The stored value, or null when the key is absent. */
    public static <T> T get(String key, Class<T> type) {
        return type.cast(CACHE.get(key));
    }
}
