/*
 * Wraps one hr_sync_log row as a ValueMap, with typed getters and setters over string keys. The
 * key constants match most filter keys of HrSyncLogQuery, except the time, which is filtered
 * through separate start and end keys.
 */
package com.calrenor.people.syncLog.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class HrSyncLog extends ValueMap {
    public static final String SYNC_LOG_ID = "syncLogId";
    public static final String BUSINESS_ID = "businessId";
    public static final String SYNC_CONTENT = "syncContent";
    public static final String SYNC_TIME = "syncTime";
    public static final String SYNC_STATE = "syncState";
    public static final String LOG_RESULT = "logResult";

    public HrSyncLog() {
    }

    /**
     * A null map leaves the log empty instead of failing; otherwise every entry is copied in with
     * putAll.
     */
    public HrSyncLog(ValueMap valueMap) {
        if(valueMap != null) {
            super.putAll(valueMap);
        }
    }

    public HrSyncLog(Map map) {
        super(map);
    }

    public String getSyncLogId() {
    	return super.getValueAsString(SYNC_LOG_ID);
    }

    public void setSyncLogId(String syncLogId) {
    	super.setValue(SYNC_LOG_ID, syncLogId);
    }

    public String getBusinessId() {
    	return super.getValueAsString(BUSINESS_ID);
    }

    public void setBusinessId(String businessId) {
    	super.setValue(BUSINESS_ID, businessId);
    }

    public String getSyncContent() {
    	return super.getValueAsString(SYNC_CONTENT);
    }

    public void setSyncContent(String syncContent) {
    	super.setValue(SYNC_CONTENT, syncContent);
    }

    /**
     * Time and state are read through ValueMap's date and integer conversions, while the other
     * fields come back as strings.
     */
    public Date getSyncTime() {
    	return super.getValueAsDate(SYNC_TIME);
    }

    public void setSyncTime(Date syncTime) {
    	super.setValue(SYNC_TIME, syncTime);
    }

    public Integer getSyncState() {
    	return super.getValueAsInteger(SYNC_STATE);
    }

    public void setSyncState(Integer syncState) {
    	super.setValue(SYNC_STATE, syncState);
    }

    public String getLogResult() {
    	return super.getValueAsString(LOG_RESULT);
    }

    public void setLogResult(String logResult) {
    	super.setValue(LOG_RESULT, logResult);
    }

}
