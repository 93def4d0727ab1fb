/*
 * Contract for storing field change records in bulk.
 */
package com.calrenor.synclog.service;

public interface DiffLogInfoService {

    String TABLE_NAME = "DIFF_LOG_INFO";

    void batchAdd(DiffLogInfo[] diffLogInfos);
}
