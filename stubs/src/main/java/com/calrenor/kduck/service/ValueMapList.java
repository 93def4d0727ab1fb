// Stands in for the missing framework class com.calrenor.kduck.service.ValueMapList.
package com.calrenor.kduck.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * A list of ValueMap rows.
 */
public class ValueMapList extends ArrayList<ValueMap> {

    public ValueMapList() {
    }

    public ValueMapList(Collection<? extends Map<String, Object>> rows) {
        for (Map<String, Object> row : rows) {
            add(row instanceof ValueMap ? (ValueMap) row : new ValueMap(row));
        }
    }
}
