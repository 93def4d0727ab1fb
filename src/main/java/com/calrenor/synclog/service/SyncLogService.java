/*
 * Tracks a sync run in BOE_SYNC_LOG: log opens a pending entry and returns its id, logFailed or
 * logSuccess later closes it with that id, and getLastSuccessDate reports the latest successful
 * start.
 */
package com.calrenor.synclog.service;

import java.util.Date;

public interface SyncLogService {

    String TABLE_CODE = "BOE_SYNC_LOG";

    Integer PEDDING = 0;

    Integer SUCCESS = 1;

    Integer FAILED = 2;

    String log(Date syncTime, String className);

    void logFailed(String logId, Date endTime, String syncResult);

    void logSuccess(String logId, Date endTime,
                    Integer count,
                    Integer addCount,
                    Integer updateCount,
                    Integer delCount);

    Date getLastSuccessDate(String className);
}
