/*
 * Holds one synchronisation run as a keyed value map: start and end times, the object synced, a
 * state code, a result text and the total, added, updated and deleted row counts.
 * SyncLogServiceImpl creates it as pending, then marks it either failed with a result message or
 * successful with counts, and later reads back the latest successful start time. Each accessor
 * reads or writes one key constant, and the inherited typed getters convert dates and integers.
 */
package com.calrenor.synclog.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class SyncLog extends ValueMap {

    /**
     * Key names for the map; SyncLogServiceImpl builds its query on column names such as
     * SYNC_START_TIME and SYNC_OBJECT, not on these keys.
     */
    public static final String SYNC_LOG_ID = "syncLogId";
    public static final String SYNC_START_TIME = "syncStartTime";
    public static final String SYNC_END_TIME = "syncEndTime";
    public static final String SYNC_OBJECT = "syncObject";
    public static final String SYNC_STATE = "syncState";
    public static final String SYNC_RESULT = "syncResult";
    public static final String SYNC_DATA_COUNT = "syncDataCount";
    public static final String SYNC_DATA_ADD_COUNT = "syncDataAddCount";
    public static final String SYNC_DATA_UPDATE_COUNT = "syncDataUpdateCount";
    public static final String SYNC_DATA_DEL_COUNT = "syncDataDelCount";

    public SyncLog() {
    }

    public SyncLog(Map<String, Object> params) {
        super(params);
    }

    public String getSyncLogId() {
        return super.getValueAsString(SYNC_LOG_ID);
    }

    public void setSyncLogId(String syncLogId) {
        super.setValue(SYNC_LOG_ID, syncLogId);
    }

    public Date getSyncStartTime() {
        return super.getValueAsDate(SYNC_START_TIME);
    }

    public void setSyncStartTime(Date syncStartTime) {
        super.setValue(SYNC_START_TIME, syncStartTime);
    }

    public Date getSyncEndTime() {
        return super.getValueAsDate(SYNC_END_TIME);
    }

    public void setSyncEndTime(Date syncEndTime) {
        super.setValue(SYNC_END_TIME, syncEndTime);
    }

    public String getSyncObject() {
        return super.getValueAsString(SYNC_OBJECT);
    }

    public void setSyncObject(String syncObject) {
        super.setValue(SYNC_OBJECT, syncObject);
    }

    /**
     * Holds one of the SyncLogService codes: PEDDING 0, SUCCESS 1 or FAILED 2.
     */
    public Integer getSyncState() {
        return super.getValueAsInteger(SYNC_STATE);
    }

    public void setSyncState(Integer syncState) {
        super.setValue(SYNC_STATE, syncState);
    }

    public String getSyncResult() {
        return super.getValueAsString(SYNC_RESULT);
    }

    public void setSyncResult(String syncResult) {
        super.setValue(SYNC_RESULT, syncResult);
    }

    public Integer getSyncDataCount() {
        return super.getValueAsInteger(SYNC_DATA_COUNT);
    }

    public void setSyncDataCount(Integer syncDataCount) {
        super.setValue(SYNC_DATA_COUNT, syncDataCount);
    }

    /**
     * In SyncLogServiceImpl.logSuccess the three change counts are added to what is stored, while
     * the total count is overwritten.
     */
    public Integer getSyncDataAddCount() {
        return super.getValueAsInteger(SYNC_DATA_ADD_COUNT);
    }

    public void setSyncDataAddCount(Integer syncDataAddCount) {
        super.setValue(SYNC_DATA_ADD_COUNT, syncDataAddCount);
    }

    public Integer getSyncDataUpdateCount() {
        return super.getValueAsInteger(SYNC_DATA_UPDATE_COUNT);
    }

    public void setSyncDataUpdateCount(Integer syncDataUpdateCount) {
        super.setValue(SYNC_DATA_UPDATE_COUNT, syncDataUpdateCount);
    }

    public Integer getSyncDataDelCount() {
        return super.getValueAsInteger(SYNC_DATA_DEL_COUNT);
    }

    public void setSyncDataDelCount(Integer syncDataDelCount) {
        super.setValue(SYNC_DATA_DEL_COUNT, syncDataDelCount);
    }
}
