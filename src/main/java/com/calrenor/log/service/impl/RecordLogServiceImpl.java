/*
 * Stores operation logs in K_RECORD_LOG in two steps. generateLog inserts a row with the start
 * time, status 0 and the parameters as JSON. The returned key is later passed to logSuccess or
 * logException, which update that row with an end time and status 1 or -1. Values are serialized
 * with the injected Jackson ObjectMapper.
 */
package com.calrenor.log.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.log.service.RecordLog;
import com.calrenor.log.service.RecordLogService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RecordLogServiceImpl extends DefaultService implements RecordLogService {

    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public String generateLog(String desc, Object params) {
        RecordLog recordLog = new RecordLog();
        recordLog.setLogDesc(desc);
        recordLog.setLogParams(object2String(params));
        recordLog.setStartTime(new Date());
        recordLog.setLogStatus(0);
        // The inherited add returns the generated key; toString turns it into the log id the
        // caller keeps for the closing call.
        return add(RecordLogService.TABLE_NAME, recordLog).toString();
    }

    @Override
    public void logSuccess(String logId, Object rtValue) {
        RecordLog recordLog = new RecordLog();
        recordLog.setRecordLogId(logId);
        recordLog.setEndTime(new Date());
        // 1 marks success, against 0 set when the log was opened.
        recordLog.setLogStatus(1);
        recordLog.setLogRtValue(object2String(rtValue));
        update(RecordLogService.TABLE_NAME, recordLog);
    }

    @Override
    public void logException(String logId, String errMsg) {
        RecordLog recordLog = new RecordLog();
        recordLog.setRecordLogId(logId);
        recordLog.setEndTime(new Date());
        recordLog.setLogStatus(-1);
        recordLog.setErrMsg(errMsg);
        update(RecordLogService.TABLE_NAME, recordLog);
    }

    @Override
    public void logException(String logId, Exception e) {
        StringBuilder builder = new StringBuilder();
        // A null exception still closes the log with status -1, but with an empty message.
        if(e != null){
            builder.append(e.getMessage() + " : ");
            StackTraceElement[] stackTraces = e.getStackTrace();
            // Keeps at most the first 15 stack frames, one per line; e.g. a 40-frame trace records
            // frames 0 to 14 after the message.
            int size = stackTraces.length > 15 ? 15 : stackTraces.length;
            for (int i = 0; i < size; i++) {
                builder.append(stackTraces[i] + "\n");
            }
        }
        logException(logId, builder.toString());
    }

    /**
     * Returns an empty string for null input and when Jackson throws, so serialization errors do
     * not reach the logging calls.
     */
    private String object2String(Object value){
        if(value != null){
            try{
                return objectMapper.writeValueAsString(value);
            } catch (Exception e){
                return "";
            }
        }
        return "";
    }
}
