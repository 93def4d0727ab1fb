/*
 * Holds one field-level change record as a keyed value map, with one key constant per column and
 * typed getters and setters that read and write those keys. The five-argument constructor fills
 * every field except the id from a detected change and stamps the creation time, while the map
 * constructor wraps values that were already loaded. Records built here are handed in arrays to
 * DiffLogInfoService.batchAdd for storage.
 */
package com.calrenor.synclog.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

/**
 * 字段日志
 *
 */
public class DiffLogInfo extends ValueMap {
    /**
     * Map keys used by every accessor; renaming one changes which stored value the getter and
     * setter reach.
     */
    public static final String DIFF_LOG_INFO_ID = "diffLogInfoId";
    public static final String OBJECT_ID = "objectId";
    public static final String CLASS_NAME = "className";
    public static final String PROPERTY_NAME = "propertyName";
    public static final String ORIGIN_VALUE = "originValue";
    public static final String FETCH_VALUE = "fetchValue";
    public static final String CREATE_TIME = "createTime";

    public DiffLogInfo() {
    }

    public DiffLogInfo(Map<String, Object> params) {
        super(params);
    }

    /**
     * Only the simple class name is stored, so classes with the same simple name in different
     * packages share one className value, and clazz must not be null. The id is left unset and the
     * creation time is the moment of construction.
     */
    public DiffLogInfo(String objectId, Class clazz,String propertyName, String originValue, String fetchValue) {
        setObjectId(objectId);
        setClassName(clazz.getSimpleName());
        setPropertyName(propertyName);
        setOriginValue(originValue);
        setFetchValue(fetchValue);
        setCreateTime(new Date());
    }

    public String getDiffLogInfoId() {
        return super.getValueAsString(DIFF_LOG_INFO_ID);
    }

    public void setDiffLogInfoId(String diffLogInfoId) {
        super.setValue(DIFF_LOG_INFO_ID, diffLogInfoId);
    }

    public String getObjectId() {
        return super.getValueAsString(OBJECT_ID);
    }

    public void setObjectId(String objectId) {
        super.setValue(OBJECT_ID, objectId);
    }

    public String getClassName() {
        return super.getValueAsString(CLASS_NAME);
    }

    public void setClassName(String className) {
        super.setValue(CLASS_NAME, className);
    }

    public String getPropertyName() {
        return super.getValueAsString(PROPERTY_NAME);
    }

    public void setPropertyName(String propertyName) {
        super.setValue(PROPERTY_NAME, propertyName);
    }

    public String getOriginValue() {
        return super.getValueAsString(ORIGIN_VALUE);
    }

    public void setOriginValue(String originValue) {
        super.setValue(ORIGIN_VALUE, originValue);
    }

    public String getFetchValue() {
        return super.getValueAsString(FETCH_VALUE);
    }

    public void setFetchValue(String fetchValue) {
        super.setValue(FETCH_VALUE, fetchValue);
    }

    public Date getCreateTime() {
        return super.getValueAsDate(CREATE_TIME);
    }

    public void setCreateTime(Date createTime) {
        super.setValue(CREATE_TIME, createTime);
    }
}
