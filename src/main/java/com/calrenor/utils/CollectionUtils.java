/*
 * Splits a list into consecutive chunks of a given size, each a subList view of the original.
 */
package com.calrenor.utils;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class CollectionUtils {

    public static <T> List<List<T>> divide(List<T> originList, int size){
        if(originList == null || originList.isEmpty()){
            return Collections.emptyList();
        }
        // 分块数（向上取整）
        int block = (originList.size() + size -1) / size;
        return IntStream.range(0, block).boxed()
                .map(i -> {
                    int start = i * size;
                    int end = Math.min(start + size, originList.size());
                    return originList.subList(start, end);
                }).collect(Collectors.toList());
    }
}
