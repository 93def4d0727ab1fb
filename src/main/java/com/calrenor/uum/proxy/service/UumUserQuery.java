/*
 * A mutable holder with a no-argument constructor. A caller sets the wanted filters and page
 * through the setters, the lookup reads them through the getters, and the results are read back
 * from the same object. Every field starts null, with no defaults and no validation, and nothing
 * here checks one filter against another.
 */
package com.calrenor.uum.proxy.service;

import com.calrenor.kduck.service.Page;

import java.util.List;

/**
 * Filters of a user lookup and, after the lookup, its result list and paging. A filter left
 * null is not applied; an empty status means the valid statuses. The pay-place and workplace
 * filters travel as bpayPlace, bpayPlaceBo, bworkplace and bworkplaceBo, the bean names of their
 * accessors.
 */
public class UumUserQuery {

    /**
     * userName, userCode, phone, orgName and orgPath each have a companion field: userExactName,
     * userExactCode, phoneExact, orgNameLeft and orgPathLeft. Each one is a separate filter, so
     * setting one field of a pair leaves the other null.
     */
    private String userName;

    private String userExactName;

    /**
     * orgId holds one id and orgIds an array; they are independent fields.
     */
    private String orgId;

    private String[] orgIds;

    /**
     * Array filters are stored and returned as the same array reference, so later changes to the
     * caller's array show through the getter.
     */
    private String[] userIds;

    private String[] userCodes;

    private String idCardNum;

    private String orgPath;

    private String userCode;

    private String userExactCode;

    private String orgName;

    private String userNameAndCode;

    private String phone;

    private String[] includeFields;

    private String[] status;

    private String[] dutyNames;

    private String phoneExact;

    private String orgNameLeft;

    private String orgPathLeft;

    private String[] bPayPlace;

    /**
     * bPayPlaceBo and bWorkplaceBo are Boolean objects, so each can be true, false or null. A
     * reader that unboxes one to boolean would fail on null.
     */
    private Boolean bPayPlaceBo;

    private String[] bWorkplace;

    private Boolean bWorkplaceBo;

    private String[] userCodesNot;

    /**
     * page is held by reference, so the caller and the lookup work on the same Page object.
     */
    private Page page;

    private List<UumUserInfo> resultList;

    public UumUserQuery() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserExactName() {
        return userExactName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String[] getOrgIds() {
        return orgIds;
    }

    public String[] getUserIds() {
        return userIds;
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }

    public String[] getUserCodes() {
        return userCodes;
    }

    public void setUserCodes(String[] userCodes) {
        this.userCodes = userCodes;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserExactCode() {
        return userExactCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserNameAndCode() {
        return userNameAndCode;
    }

    public void setUserNameAndCode(String userNameAndCode) {
        this.userNameAndCode = userNameAndCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String[] getIncludeFields() {
        return includeFields;
    }

    public String[] getStatus() {
        return status;
    }

    public String[] getDutyNames() {
        return dutyNames;
    }

    public String getPhoneExact() {
        return phoneExact;
    }

    public String getOrgNameLeft() {
        return orgNameLeft;
    }

    public String getOrgPathLeft() {
        return orgPathLeft;
    }

    public String[] getBPayPlace() {
        return bPayPlace;
    }

    public void setBPayPlace(String[] bPayPlace) {
        this.bPayPlace = bPayPlace;
    }

    public Boolean getBPayPlaceBo() {
        return bPayPlaceBo;
    }

    public void setBPayPlaceBo(Boolean bPayPlaceBo) {
        this.bPayPlaceBo = bPayPlaceBo;
    }

    public String[] getBWorkplace() {
        return bWorkplace;
    }

    public void setBWorkplace(String[] bWorkplace) {
        this.bWorkplace = bWorkplace;
    }

    public Boolean getBWorkplaceBo() {
        return bWorkplaceBo;
    }

    public void setBWorkplaceBo(Boolean bWorkplaceBo) {
        this.bWorkplaceBo = bWorkplaceBo;
    }

    public String[] getUserCodesNot() {
        return userCodesNot;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<UumUserInfo> getResultList() {
        return resultList;
    }

    /**
     * setResultList keeps the given list itself, not a copy.
     */
    public void setResultList(List<UumUserInfo> resultList) {
        this.resultList = resultList;
    }
}
