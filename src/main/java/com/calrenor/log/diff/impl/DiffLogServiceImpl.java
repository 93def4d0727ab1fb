/*
 * Saves diff logs to the table named by DiffLogService through the inherited add and batchAdd
 * calls.
 */
package com.calrenor.log.diff.impl;

import com.calrenor.kduck.service.DefaultService;
import com.calrenor.log.diff.DiffLog;
import com.calrenor.log.diff.DiffLogService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DiffLogServiceImpl extends DefaultService implements DiffLogService {

    @Override
    public void addDiffLog(DiffLog diffLog) {
        // Only the single-record path stamps createTime; batch entries are stored with whatever
        // time they already carry.
        diffLog.setCreateTime(new Date());
        add(DiffLogService.TABLE_NAME, diffLog);
    }

    @Override
    public void batchAddDiffLog(List<DiffLog> diffLogs) {
        batchAdd(DiffLogService.TABLE_NAME, diffLogs);
    }
}
