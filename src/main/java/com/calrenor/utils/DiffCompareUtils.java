/*
 * Diffs a freshly fetched list against an origin list by identifier. compareList builds id-keyed
 * maps of both lists and marks ids found only in the fetch list as add and ids found only in the
 * origin list as delete. It then hands each shared pair to ObjectCompare.compare and records a
 * non-null return as update. The flat results are grouped by CompareType and wrapped in
 * CompareDataResult.
 */
package com.calrenor.utils;

import com.calrenor.kduck.service.ValueMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 对比实体数据差异
 */
public class DiffCompareUtils {


    public static <T extends ValueMap> CompareDataResult<T> compareDataList(ObjectCompare<T> objectCompare) {
        Map<CompareType, List<T>> compareTypeListMap = compareList(objectCompare);
        return new CompareDataResult<T>(compareTypeListMap);
    }

    private static <T extends ValueMap> Map<CompareType, List<T>> compareList(ObjectCompare<T> objectCompare) {
        List<T> fetchList = objectCompare.getFetchList();
        List<T> originList = objectCompare.getOriginList();
        Set<String> fetchSet = new HashSet<>();
        Map<String, T> fetchMap = new HashMap<>();
        // With duplicate ids, each map keeps the last object seen and each set collapses them, so
        // an id is reported at most once per list.
        for (T obj : fetchList) {
            fetchMap.put(objectCompare.getObjectId(obj), obj);
            fetchSet.add(objectCompare.getObjectId(obj));
        }
        Set<String> originSet = new HashSet<>();
        Map<String, T> originMap = new HashMap<>();
        for (T obj : originList) {
            originMap.put(objectCompare.getObjectId(obj), obj);
            originSet.add(objectCompare.getObjectId(obj));
        }

        // fetch中的数据，原数据中存在则对比；fetch中的数据，原数据中不存在则新增
        List<CompareResult<T>> compareResults = new ArrayList<>();
        // After this pass fetchSet holds only ids present in both lists, which the delete pass and
        // the update loop rely on.
        fetchSet.removeIf(id -> {
            if (!originSet.contains(id)) {
                T source = fetchMap.get(id);
                compareResults.add(new CompareResult<>(CompareType.add, source));
                return true;
            } else {
                return false;
            }
        });

        // 原数据中存在而fetch中不存在的则删除
        originSet.removeIf(id -> {
            // fetchSet has already lost its add-only ids, but those ids are absent from originSet
            // anyway, so this test still finds exactly the origin-only ids.
            if (!fetchSet.contains(id)) {
                T target = originMap.get(id);
                compareResults.add(new CompareResult<>(CompareType.delete, target));
                return true;
            } else {
                return false;
            }
        });

        // Example: fetch ids {a,b} and origin ids {b,c} give add a and delete c, and b is compared
        // here.
        for (String id : fetchSet) {
            // 对比出修改部分
            T result = objectCompare.compare(fetchMap.get(id), originMap.get(id));
            // 有区别的就需要更新
            if (result != null) {
                // Whatever compare returns is stored, so the implementation decides what the
                // update group contains.
                compareResults.add(new CompareResult<>(CompareType.update, result));
            }
        }

        // obj to map
        Map<CompareType, List<T>> results = compareResults.stream().collect(
                Collectors.groupingBy(p -> p.getCompareType(),
                        Collectors.mapping(p -> p.getObject(), Collectors.toList())));
        // Categories with no entries are absent from this map; CompareDataResult turns them into
        // empty lists.
        return results;
    }


    public static class CompareResult<T> {
        // 比较类型
        private CompareType compareType;
        // 经过compare方法处理之后的Object，并不一定是原数据，后续处理借助于compareType
        private T object;

        public CompareResult() {
        }

        public CompareResult(CompareType compareType, T object) {
            this.compareType = compareType;
            this.object = object;
        }

        public CompareType getCompareType() {
            return compareType;
        }

        public void setCompareType(CompareType compareType) {
            this.compareType = compareType;
        }

        public T getObject() {
            return object;
        }

        public void setObject(T object) {
            this.object = object;
        }
    }

    /**
     * 对比实体类是否需要更新数据库规则的接口
     */
    public interface ObjectCompare<T> {
        // 要对比的列表数据
        List<T> getFetchList();

        // 被对比的列表数据（如数据库数据）
        List<T> getOriginList();

        // 获取对象ID
        String getObjectId(T obj);

        // 对比列表数据
        T compare(T fetchObj, T originObj);
    }
}
