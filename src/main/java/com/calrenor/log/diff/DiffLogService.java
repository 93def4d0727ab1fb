/*
 * Contract for saving diff log records into the diff_log table, one at a time or as a batch.
 */
package com.calrenor.log.diff;

import java.util.List;

public interface DiffLogService {

    String TABLE_NAME = "diff_log";

    void addDiffLog(DiffLog diffLog);

    void batchAddDiffLog(List<DiffLog> diffLogs);

}
