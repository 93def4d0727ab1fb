/*
 * Two-step operation log. generateLog opens a record and returns its id. That id must then be
 * passed to logSuccess or to one of the logException overloads to close the record.
 */
package com.calrenor.log.service;

public interface RecordLogService {

    String TABLE_NAME = "K_RECORD_LOG";

    /**
     * 生成日志
     * @param desc 描述
     * @param params 参数
     * @return 日志id
     */
    String generateLog(String desc, Object params);

    /**
     * 操作成功记录
     * @param logId
     * @param rtValue
     */
    void logSuccess(String logId, Object rtValue);

    /**
     * 操作异常记录
     * @param logId
     * @param errMsg
     */
    void logException(String logId, String errMsg);

    /**
     * Variant that turns the exception into message text before recording it.
     */
    void logException(String logId, Exception e);

}
