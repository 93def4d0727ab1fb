/*
 * Writes and reads sync run rows through the inherited DefaultService calls. A run is opened by
 * log, and the id it returns must then be passed to logFailed or logSuccess; getLastSuccessDate
 * aggregates over rows of finished runs.
 */
package com.calrenor.synclog.service.impl;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.synclog.service.SyncLog;
import com.calrenor.synclog.service.SyncLogService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SyncLogServiceImpl extends DefaultService implements SyncLogService {
    @Override
    public String log(Date syncTime, String className) {
        SyncLog syncLog = new SyncLog();
        syncLog.setSyncStartTime(syncTime);
        syncLog.setSyncState(PEDDING);
        syncLog.setSyncObject(className);
        // The key produced by add is returned as text and is the id the caller later hands to
        // logFailed or logSuccess.
        return super.add(TABLE_CODE, syncLog).toString();
    }

    @Override
    public void logFailed(String logId, Date endTime, String syncResult) {
        SyncLog syncLog = new SyncLog();
        syncLog.setSyncLogId(logId);
        syncLog.setSyncEndTime(endTime);
        syncLog.setSyncState(FAILED);
        // Result text is cut to its first 1000 characters, so a 1500-character error message is
        // stored as characters 0 to 999; null passes through unchanged.
        int maxLen = 1000;
        if (syncResult != null && syncResult.length() > maxLen) {
            syncResult = syncResult.substring(0, maxLen);
        }
        syncLog.setSyncResult(syncResult);
        super.update(TABLE_CODE, syncLog);
    }

    @Override
    public void logSuccess(String logId, Date endTime, Integer count, Integer addCount, Integer updateCount, Integer delCount) {
        // The stored row is loaded first so that the add, update and delete counts can be added to
        // it. A stored addCount of 3 and a passed addCount of 2 give 5, while a stored null takes
        // the passed value as it is.
        SyncLog syncLog = super.getForBean(TABLE_CODE, logId, SyncLog::new);
        syncLog.setSyncLogId(logId);
        syncLog.setSyncEndTime(endTime);
        syncLog.setSyncState(SUCCESS);
        syncLog.setSyncDataCount(count);
        syncLog.setSyncDataAddCount(syncLog.getSyncDataAddCount() == null ? addCount : syncLog.getSyncDataAddCount() + addCount);
        syncLog.setSyncDataUpdateCount(syncLog.getSyncDataUpdateCount() == null ? updateCount : syncLog.getSyncDataUpdateCount() + updateCount);
        syncLog.setSyncDataDelCount(syncLog.getSyncDataDelCount() == null ? delCount : syncLog.getSyncDataDelCount() + delCount);
        super.update(TABLE_CODE, syncLog);
    }

    @Override
    public Date getLastSuccessDate(String className) {
        Map<String, Object> params = ParamMap.create("className", className).set("syncState", SUCCESS).toMap();
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef(TABLE_CODE), params);
        // Selects the MAX of SYNC_START_TIME over rows whose SYNC_OBJECT and SYNC_STATE equal the
        // named parameters, so the result is the start time, not the end time, of the newest
        // successful run, or null when no rows come back.
        selectBuilder.bindAggregate("SYNC_START_TIME", SelectBuilder.AggregateType.MAX);
        selectBuilder.where("SYNC_OBJECT", ConditionBuilder.ConditionType.EQUALS, "className")
                .and("SYNC_STATE", ConditionBuilder.ConditionType.EQUALS, "syncState");
        List<SyncLog> syncLogs = super.listForBean(selectBuilder.build(), SyncLog::new);
        if (!CollectionUtils.isEmpty(syncLogs)) {
            return syncLogs.get(0).getSyncStartTime();
        }
        return null;
    }
}
