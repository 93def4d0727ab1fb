package com.calrenor.boe.module.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Converts beans and maps into other bean types through their JSON properties. Properties the
 * target does not have are skipped.
 */
public class BeanMapUtils {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T toBeanList(Object source, TypeReference<T> type) {
        return OBJECT_MAPPER.convertValue(source, type);
    }
}
