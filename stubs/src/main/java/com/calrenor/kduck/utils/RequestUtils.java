// Stands in for the missing framework class com.calrenor.kduck.utils.RequestUtils.
package com.calrenor.kduck.utils;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads request parameters into a ValueMap.
 */
public class RequestUtils {

    private RequestUtils() {
    }

    /**
     * All request parameters: a parameter given once maps to its String, one given several
     * times to its String[].
     */
    public static ValueMap getParameterMap(HttpServletRequest request) {
        ValueMap map = new ValueMap();
        for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet()) {
            String[] values = e.getValue();
            map.put(e.getKey(), values.length == 1 ? values[0] : values);
        }
        return map;
    }
}
