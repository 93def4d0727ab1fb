/*
 * Map-backed view of an organization: names, code, level, charger fields, change type, operate
 * time, parent id, code and names, data path, and history and effective flags. Every field is read
 * and written as a string under the key named by its constant. When the map constructor finds no
 * orgId, it fills it from orgCode, so getOrgId can serve as the key either way.
 */
package com.calrenor.orguser.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class HrOrgInfo extends ValueMap {

  /**
   * Getters and setters repeat these literal keys, so renaming a key means changing the constant
   * and both accessors.
   */
  public static final String ORG_ID = "orgId";
  public static final String ORG_NAME = "orgName";
  public static final String SHORT_ORG_NAME = "shortOrgName";
  public static final String CHANGE_TYPE = "changeType";
  public static final String OPERATE_TIME = "operateTime";
  public static final String ORG_LEVEL = "orgLevel";
  public static final String DEPUTY_CHARGER = "deputyCharger";
  public static final String DIVISIONAL_CHARGER = "divisionalCharger";
  public static final String IS_INIT_VALUE = "isInitValue";
  public static final String CHARGER = "charger";
  public static final String ORG_CODE = "orgCode";
  public static final String IS_HISTORY = "isHistory";
  public static final String ORG_PARENT_ID = "orgParentId";
  public static final String ORG_PARENT_CODE = "orgParentCode";
  public static final String ORG_PARENT_NAME = "orgParentName";
  public static final String SHORT_ORG_PARENT_NAME = "shortOrgParentName";
  public static final String DATA_PATH = "dataPath";
  public static final String EFFECTIVE_STATUS = "effectiveStatus";

  /**
   * Skips the orgCode fallback, so orgId stays unset until setOrgId is called.
   */
  public HrOrgInfo() {
  }

  /**
   * Example: a map with orgCode "A01" and no orgId gives getOrgId() == "A01"; if both keys are
   * missing, orgId is stored as null.
   */
  public HrOrgInfo(Map<String, Object> map) {
    super(map);
    // Reads from the map just passed to super, so the check sees the caller's data.
    String orgId = super.getValueAsString("orgId");
    setOrgId(orgId == null? getOrgCode() : orgId);
  }

  public String getOrgId() {
    return super.getValueAsString("orgId");
  }

  public void setOrgId(String orgId) {
    super.setValue("orgId", orgId);
  }

  public String getOrgName() {
    return super.getValueAsString("orgName");
  }

  public void setOrgName(String orgName) {
    super.setValue("orgName", orgName);
  }

  public String getShortOrgName() {
    return super.getValueAsString("shortOrgName");
  }

  public void setShortOrgName(String shortOrgName) {
    super.setValue("shortOrgName", shortOrgName);
  }

  public String getChangeType() {
    return super.getValueAsString("changeType");
  }

  public void setChangeType(String changeType) {
    super.setValue("changeType", changeType);
  }

  /**
   * Kept as text, unlike the Date fields of the log records, so no date parsing or conversion
   * happens here.
   */
  public String getOperateTime() {
    return super.getValueAsString("operateTime");
  }

  public void setOperateTime(String operateTime) {
    super.setValue("operateTime", operateTime);
  }

  public String getOrgLevel() {
    return super.getValueAsString("orgLevel");
  }

  public void setOrgLevel(String orgLevel) {
    super.setValue("orgLevel", orgLevel);
  }

  public String getDeputyCharger() {
    return super.getValueAsString("deputyCharger");
  }

  public void setDeputyCharger(String deputyCharger) {
    super.setValue("deputyCharger", deputyCharger);
  }

  public String getDivisionalCharger() {
    return super.getValueAsString("divisionalCharger");
  }

  public void setDivisionalCharger(String divisionalCharger) {
    super.setValue("divisionalCharger", divisionalCharger);
  }

  /**
   * Like isHistory and effectiveStatus, this flag is a string, so callers compare stored text
   * rather than booleans.
   */
  public String getIsInitValue() {
    return super.getValueAsString("isInitValue");
  }

  public void setIsInitValue(String isInitValue) {
    super.setValue("isInitValue", isInitValue);
  }

  public String getCharger() {
    return super.getValueAsString("charger");
  }

  public void setCharger(String charger) {
    super.setValue("charger", charger);
  }

  /**
   * Also serves as the id when the map constructor finds no orgId.
   */
  public String getOrgCode() {
    return super.getValueAsString("orgCode");
  }

  public void setOrgCode(String orgCode) {
    super.setValue("orgCode", orgCode);
  }

  public String getIsHistory() {
    return super.getValueAsString("isHistory");
  }

  public void setIsHistory(String isHistory) {
    super.setValue("isHistory", isHistory);
  }

  /**
   * Unlike orgId, the parent id has no fallback to orgParentCode when it is missing.
   */
  public String getOrgParentId() {
    return super.getValueAsString("orgParentId");
  }

  public void setOrgParentId(String orgParentId) {
    super.setValue("orgParentId", orgParentId);
  }

  public String getOrgParentCode() {
    return super.getValueAsString("orgParentCode");
  }

  public void setOrgParentCode(String orgParentCode) {
    super.setValue("orgParentCode", orgParentCode);
  }

  public String getOrgParentName() {
    return super.getValueAsString("orgParentName");
  }

  public void setOrgParentName(String orgParentName) {
    super.setValue("orgParentName", orgParentName);
  }

  public String getShortOrgParentName() {
    return super.getValueAsString("shortOrgParentName");
  }

  public void setShortOrgParentName(String shortOrgParentName) {
    super.setValue("shortOrgParentName", shortOrgParentName);
  }

  /**
   * A plain string; this class does not split or check the path.
   */
  public String getDataPath() {
    return super.getValueAsString("dataPath");
  }

  public void setDataPath(String dataPath) {
    super.setValue("dataPath", dataPath);
  }

  public String getEffectiveStatus() {
    return super.getValueAsString("effectiveStatus");
  }

  public void setEffectiveStatus(String effectiveStatus) {
    super.setValue("effectiveStatus", effectiveStatus);
  }
}
