/*
 * Wraps the add/update/delete grouping built by DiffCompareUtils and exposes each group,
 * substituting an empty list for a missing key.
 */
package com.calrenor.utils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CompareDataResult<T> {

    private Map<CompareType, List<T>> map;

    public CompareDataResult(Map<CompareType, List<T>> map) {
        this.map = map;
    }

    public List<T> getAddData() {
        List<T> list =  map.get(CompareType.add);
        // The grouping only holds types that occurred, so an absent category returns an immutable
        // empty list instead of null.
        return list == null ? Collections.emptyList(): list;
    }

    public List<T> getUpdateData() {
        List<T> list =  map.get(CompareType.update);
        return list == null ? Collections.emptyList(): list;
    }

    public List<T> getDeleteData() {
        List<T> list =  map.get(CompareType.delete);
        return list == null ? Collections.emptyList(): list;
    }
}
