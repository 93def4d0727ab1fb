// Stands in for the missing framework class com.calrenor.kduck.dao.ParamMap.
package com.calrenor.kduck.dao;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Fluent builder of a query parameter map; null values are kept.
 */
public class ParamMap {

    private final Map<String, Object> map = new HashMap<>();

    public static ParamMap create() {
        return new ParamMap();
    }

    public static ParamMap create(String key, Object value) {
        return new ParamMap().set(key, value);
    }

    public ParamMap set(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /** The map itself (mutable). */
    public Map<String, Object> toMap() {
        return map;
    }

    public <T> T toMapBean(Function<Map<String, Object>, T> factory) {
        return factory.apply(map);
    }
}
