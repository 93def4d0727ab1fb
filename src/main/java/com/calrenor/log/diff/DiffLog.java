/*
 * Map-backed record of one diff entry: the affected object's id, name and type, the operation name
 * and a creation time. Each value is stored under the key named by its constant.
 */
package com.calrenor.log.diff;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class DiffLog extends ValueMap {

  /**
   * Getters and setters repeat these same literal keys, so renaming a key means changing the
   * constant and both accessors.
   */
  public static final String DIFF_LOG_ID = "diffLogId";
  public static final String OBJECT_ID = "objectId";
  public static final String OBJECT_NAME = "objectName";
  public static final String OBJECT_TYPE = "objectType";
  public static final String OPERATE_NAME = "operateName";
  public static final String CREATE_TIME = "createTime";

  public DiffLog() {
  }

  /**
   * Wraps an existing key-value map, whose keys should match the constants for the getters to find
   * them.
   */
  public DiffLog(Map<String, Object> map) {
    super(map);
  }

  public String getDiffLogId() {
    return super.getValueAsString("diffLogId");
  }

  public void setDiffLogId(String diffLogId) {
    super.setValue("diffLogId", diffLogId);
  }

  public String getObjectId() {
    return super.getValueAsString("objectId");
  }

  public void setObjectId(String objectId) {
    super.setValue("objectId", objectId);
  }

  public String getObjectName() {
    return super.getValueAsString("objectName");
  }

  public void setObjectName(String objectName) {
    super.setValue("objectName", objectName);
  }

  public String getObjectType() {
    return super.getValueAsString("objectType");
  }

  public void setObjectType(String objectType) {
    super.setValue("objectType", objectType);
  }

  public String getOperateName() {
    return super.getValueAsString("operateName");
  }

  public void setOperateName(String operateName) {
    super.setValue("operateName", operateName);
  }

  /**
   * The only non-string field; it is read through getValueAsDate and set by
   * DiffLogServiceImpl.addDiffLog.
   */
  public Date getCreateTime() {
    return super.getValueAsDate("createTime");
  }

  public void setCreateTime(Date createTime) {
    super.setValue("createTime", createTime);
  }
}
