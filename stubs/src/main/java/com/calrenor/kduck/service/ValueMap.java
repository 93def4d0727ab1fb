// Stands in for the missing framework class com.calrenor.kduck.service.ValueMap.
package com.calrenor.kduck.service;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map of attribute name to value with typed getters.
 */
public class ValueMap extends HashMap<String, Object> {

    public ValueMap() {
    }

    public ValueMap(Map<String, Object> map) {
        super(map);
    }

    public void setValue(String name, Object value) {
        put(name, value);
    }

    public String getValueAsString(String name) {
        Object v = first(get(name));
        if (v == null) {
            return null;
        }
        if (v instanceof BigDecimal) {
            return ((BigDecimal) v).toPlainString();
        }
        if (v instanceof Date && !(v instanceof java.sql.Date)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) v);
        }
        return v.toString();
    }

    public Integer getValueAsInteger(String name) {
        Long v = getValueAsLong(name);
        return v == null ? null : v.intValue();
    }

    public int getValueAsInt(String name) {
        Integer v = getValueAsInteger(name);
        if (v == null) {
            throw new IllegalArgumentException("no numeric value for " + name);
        }
        return v;
    }

    public Long getValueAsLong(String name) {
        Object v = first(get(name));
        if (v == null) {
            return null;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1L : 0L;
        }
        String s = v.toString().trim();
        if (s.isEmpty()) {
            return null;
        }
        return new BigDecimal(s).longValue();
    }

    public Boolean getValueAsBoolean(String name) {
        Object v = first(get(name));
        if (v == null) {
            return Boolean.FALSE;
        }
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        String s = v.toString().trim();
        return "true".equalsIgnoreCase(s) || "1".equals(s) || "y".equalsIgnoreCase(s);
    }

    public Date getValueAsDate(String name) {
        return toDate(first(get(name)));
    }

    static Date toDate(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Date) {
            return (Date) v;
        }
        if (v instanceof Number) {
            return new Date(((Number) v).longValue());
        }
        String s = v.toString().trim();
        if (s.isEmpty()) {
            return null;
        }
        if (s.matches("-?\\d{9,}")) {
            return new Date(Long.parseLong(s));
        }
        s = s.replace('T', ' ');
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(s.length() > pattern.length() ? s.substring(0, pattern.length()) : s);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        throw new IllegalArgumentException("not a date: " + v);
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getValueAsArray(String name, Class<T> type) {
        Object v = get(name);
        if (v == null) {
            return null;
        }
        if (v.getClass().isArray() && type.isAssignableFrom(v.getClass().getComponentType())) {
            return (T[]) v;
        }
        Object[] items;
        if (v instanceof Collection) {
            items = ((Collection<?>) v).toArray();
        } else if (v.getClass().isArray()) {
            items = new Object[Array.getLength(v)];
            for (int i = 0; i < items.length; i++) {
                items[i] = Array.get(v, i);
            }
        } else {
            items = new Object[]{v};
        }
        T[] result = (T[]) Array.newInstance(type, items.length);
        for (int i = 0; i < items.length; i++) {
            Object item = convert(items[i], type);
            if (items[i] != null && item == null) {
                return null;
            }
            result[i] = (T) item;
        }
        return result;
    }

    /** The list stored under the name, as it is (its elements are not converted). */
    @SuppressWarnings("unchecked")
    public <T> List<T> getValueAsList(String name) {
        return (List<T>) get(name);
    }

    public <T> T getValueAsBean(String name, Class<T> type) {
        return type.cast(convert(get(name), type));
    }

    /** Turns a value into the given type (a String, or a map type with a Map constructor), or null when it cannot. */
    private static Object convert(Object v, Class<?> type) {
        if (v == null || type.isInstance(v)) {
            return v;
        }
        if (type == String.class) {
            return v instanceof Map || v instanceof Collection ? null : v.toString();
        }
        if (v instanceof Map && Map.class.isAssignableFrom(type)) {
            try {
                return type.getConstructor(Map.class).newInstance(v);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    private static Object first(Object v) {
        if (v instanceof Object[]) {
            Object[] array = (Object[]) v;
            return array.length == 0 ? null : array[0];
        }
        return v;
    }
}
