/*
 * Map-backed record of one logged operation: a description, parameters and return value as text,
 * start and end times, a status and an error message. Each value is kept under the key named by
 * its constant.
 */
package com.calrenor.log.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class RecordLog extends ValueMap {

  /**
   * Holds the key returned by the insert in generateLog, and the later updates use it to find the
   * row.
   */
  public static final String RECORD_LOG_ID = "recordLogId";
  public static final String LOG_DESC = "logDesc";
  public static final String START_TIME = "startTime";
  public static final String END_TIME = "endTime";
  public static final String LOG_PARAMS = "logParams";
  public static final String LOG_RT_VALUE = "logRtValue";
  /**
   * RecordLogServiceImpl writes 0 when a log is opened, 1 on success and -1 on failure.
   */
  public static final String LOG_STATUS = "logStatus";
  public static final String ERR_MSG = "errMsg";

  public RecordLog() {
  }

  /**
   * Builds from an existing key-value map; its keys must match the constants for the getters to
   * read them.
   */
  public RecordLog(Map<String, Object> map) {
    super(map);
  }

  public String getRecordLogId() {
    return super.getValueAsString("recordLogId");
  }

  public void setRecordLogId(String recordLogId) {
    super.setValue("recordLogId", recordLogId);
  }

  public String getLogDesc() {
    return super.getValueAsString("logDesc");
  }

  public void setLogDesc(String logDesc) {
    super.setValue("logDesc", logDesc);
  }

  public Date getStartTime() {
    return super.getValueAsDate("startTime");
  }

  public void setStartTime(Date startTime) {
    super.setValue("startTime", startTime);
  }

  public Date getEndTime() {
    return super.getValueAsDate("endTime");
  }

  public void setEndTime(Date endTime) {
    super.setValue("endTime", endTime);
  }

  /**
   * Parameters and return value are stored as JSON text produced by the service, or as an empty
   * string when serialization fails.
   */
  public String getLogParams() {
    return super.getValueAsString("logParams");
  }

  public void setLogParams(String logParams) {
    super.setValue("logParams", logParams);
  }

  public String getLogRtValue() {
    return super.getValueAsString("logRtValue");
  }

  public void setLogRtValue(String logRtValue) {
    super.setValue("logRtValue", logRtValue);
  }

  public Integer getLogStatus() {
    return super.getValueAsInteger("logStatus");
  }

  public void setLogStatus(Integer logStatus) {
    super.setValue("logStatus", logStatus);
  }

  public String getErrMsg() {
    return super.getValueAsString("errMsg");
  }

  public void setErrMsg(String errMsg) {
    super.setValue("errMsg", errMsg);
  }
}
