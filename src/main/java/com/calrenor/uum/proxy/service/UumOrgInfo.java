/*
 * Holds one organization record as plain strings: identity, names, level, chargers, parent
 * references, data path and status flags. It is filled either empty through the setters or in one
 * pass from an HrOrgInfo. The getters hand the stored values back unchanged, with no validation or
 * conversion.
 */
package com.calrenor.uum.proxy.service;

import com.calrenor.orguser.service.HrOrgInfo;

public class UumOrgInfo {

    private String orgId;
    private String orgName;
    private String shortOrgName;
    private String changeType;
    /**
     * Kept as the raw text from the source record; no date parsing happens in this class.
     */
    private String operateTime;
    private String orgLevel;
    private String deputyCharger;
    private String divisionalCharger;
    private String isInitValue;
    private String charger;
    private String orgCode;
    /**
     * Flags such as isInitValue, isHistory and effectiveStatus are stored as strings, not
     * booleans, so callers compare against whatever text the source supplied.
     */
    private String isHistory;
    /**
     * The parent is referenced three ways (id, code, name) plus a short name, and each is copied
     * on its own, so nothing here keeps them consistent with one another.
     */
    private String orgParentId;
    private String orgParentCode;
    private String orgParentName;
    private String shortOrgParentName;
    private String dataPath;
    private String effectiveStatus;

    /**
     * Leaves every field null; callers fill the record through the setters.
     */
    public UumOrgInfo(){}

    /**
     * Copies all eighteen fields one-to-one from the HR record with no trimming, parsing or
     * defaults, so a null source value stays null here. A null orgInfo fails with a
     * NullPointerException on the first getter call. A field added to this class must also be
     * copied here, or it stays null for records built this way.
     */
    public UumOrgInfo(HrOrgInfo orgInfo){
        this.orgId = orgInfo.getOrgId();
        this.orgName = orgInfo.getOrgName();
        this.shortOrgName = orgInfo.getShortOrgName();
        this.changeType = orgInfo.getChangeType();
        this.operateTime = orgInfo.getOperateTime();
        this.orgLevel = orgInfo.getOrgLevel();
        this.deputyCharger = orgInfo.getDeputyCharger();
        this.divisionalCharger = orgInfo.getDivisionalCharger();
        this.isInitValue = orgInfo.getIsInitValue();
        this.charger = orgInfo.getCharger();
        this.orgCode = orgInfo.getOrgCode();
        this.isHistory = orgInfo.getIsHistory();
        this.orgParentId = orgInfo.getOrgParentId();
        this.orgParentCode = orgInfo.getOrgParentCode();
        this.orgParentName = orgInfo.getOrgParentName();
        this.shortOrgParentName = orgInfo.getShortOrgParentName();
        this.dataPath = orgInfo.getDataPath();
        this.effectiveStatus = orgInfo.getEffectiveStatus();
    }


    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getShortOrgName() {
        return shortOrgName;
    }

    public void setShortOrgName(String shortOrgName) {
        this.shortOrgName = shortOrgName;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public String getDeputyCharger() {
        return deputyCharger;
    }

    public void setDeputyCharger(String deputyCharger) {
        this.deputyCharger = deputyCharger;
    }

    public String getDivisionalCharger() {
        return divisionalCharger;
    }

    public void setDivisionalCharger(String divisionalCharger) {
        this.divisionalCharger = divisionalCharger;
    }

    public String getIsInitValue() {
        return isInitValue;
    }

    public void setIsInitValue(String isInitValue) {
        this.isInitValue = isInitValue;
    }

    public String getCharger() {
        return charger;
    }

    public void setCharger(String charger) {
        this.charger = charger;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(String isHistory) {
        this.isHistory = isHistory;
    }

    public String getOrgParentId() {
        return orgParentId;
    }

    /**
     * Setters overwrite a single field and never touch related ones, so changing orgParentId
     * leaves orgParentCode and orgParentName as they were.
     */
    public void setOrgParentId(String orgParentId) {
        this.orgParentId = orgParentId;
    }

    public String getOrgParentCode() {
        return orgParentCode;
    }

    public void setOrgParentCode(String orgParentCode) {
        this.orgParentCode = orgParentCode;
    }

    public String getOrgParentName() {
        return orgParentName;
    }

    public void setOrgParentName(String orgParentName) {
        this.orgParentName = orgParentName;
    }

    public String getShortOrgParentName() {
        return shortOrgParentName;
    }

    public void setShortOrgParentName(String shortOrgParentName) {
        this.shortOrgParentName = shortOrgParentName;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /**
     * Returned exactly as stored; no mapping of status text to a fixed set of values happens here.
     */
    public String getEffectiveStatus() {
        return effectiveStatus;
    }

    public void setEffectiveStatus(String effectiveStatus) {
        this.effectiveStatus = effectiveStatus;
    }
}
