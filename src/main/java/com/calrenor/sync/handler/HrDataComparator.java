/*
 * Compares a fetched record with its local copy field by field and builds the update to apply.
 * compare walks the fetched record's keys and copies their values into a new instance from the
 * supplier. When any field differs, it adds the id and stores one DiffLogInfo per changed field
 * through DiffLogInfoService, which is looked up from Spring on first use and then kept in a
 * static field.
 */
package com.calrenor.sync.handler;

import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.utils.SpringBeanUtils;
import com.calrenor.synclog.service.DiffLogInfo;
import com.calrenor.synclog.service.DiffLogInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class HrDataComparator {
    private static DiffLogInfoService diffLogInfoService;

    /**
     * Returns null when nothing differs, so callers can tell unchanged records apart. Keys present
     * only in originData are never examined, and originData must hold idKey because its toString
     * is taken. Example: origin {id:1,name:a,age:3} with fetch {id:1,name:b,age:3} gives update
     * {name:b,age:3,id:1} and one log entry, for name.
     */
    public static <T extends ValueMap> T compare(T fetchData, T originData, Supplier<T> result, String idKey, String... excludeKeys) {

        boolean isModify = false;
        //准备需要更新的数据
        T update = result.get();
        Set<String> allKeySet = new LinkedHashSet<String>();
        allKeySet.addAll(fetchData.keySet());
        String id = originData.get(idKey).toString();
        List<DiffLogInfo> diffLogInfos = new ArrayList<>();
        List<String> excludeKeyList = Arrays.asList(excludeKeys);
        for (String key : allKeySet) {
            if (excludeKeyList.contains(key))
                continue;
            if (!idKey.equals(key)) {
                Object fetchValue = fetchData.get(key);
                Object localValue = originData.get(key);
                if (localValue == null && fetchValue == null) {
                    continue;
                } else if (localValue == null && fetchValue != null) {
                    isModify = true;
                    update.put(key, fetchValue);
                    diffLogInfos.add(logInfo(id, update.getClass(), key, null, convertObj2Str(fetchValue)));
                    continue;
                } else if (localValue != null && fetchValue == null) {
                    isModify = true;
                    // A field that is now null is put as an explicit null, so the update clears it
                    // instead of leaving it out.
                    update.put(key, fetchValue);
                    diffLogInfos.add(logInfo(id, update.getClass(), key, convertObj2Str(localValue), null));
                    continue;
                }
                String localValueStr = convertObj2Str(localValue);
                String fetchValueStr = convertObj2Str(fetchValue);
                // Values are compared by their string forms, so Integer 1 and String 1 count as
                // equal, as do two Dates within the same second.
                if (!localValueStr.equals(fetchValueStr)) {
                    isModify = true;
                    diffLogInfos.add(logInfo(id, update.getClass(), key, localValueStr, fetchValueStr));
                }
                // Unchanged fields are copied too, so a returned update carries every compared
                // field, not only the changed ones.
                update.put(key, fetchValue);
            }

        }

        if (isModify) {
            update.put(idKey, originData.get(idKey));
            getDiffLogInfoService().batchAdd(diffLogInfos.toArray(new DiffLogInfo[0]));
            return update;
        } else {
            return null;
        }
    }

    private static String convertObj2Str(Object value) {
        if (value instanceof String)
            return (String) value;
        else if (value instanceof Integer)
            return value.toString();
        else if (value instanceof Date)
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        else
            return value.toString();
    }

    private static DiffLogInfo logInfo(String id, Class clazz, String propertyName, String originValue, String fetchValue) {
        return new DiffLogInfo(id, clazz, propertyName, originValue, fetchValue);
    }

    private static DiffLogInfoService getDiffLogInfoService() {
        if (diffLogInfoService == null)
            diffLogInfoService = SpringBeanUtils.getBean(DiffLogInfoService.class);
        return diffLogInfoService;
    }
}
