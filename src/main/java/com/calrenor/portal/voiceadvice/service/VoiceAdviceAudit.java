/*
 * Holds one approval record as a ValueMap: the approver, their organisation, time, result,
 * content, public flag and the handle it belongs to. VoiceAdviceService.audit takes one of these,
 * and listAudit returns the records for a handle id, so HANDLE_ID is the key that groups them.
 * Apart from the time, every field is stored and read back as a string.
 */
package com.calrenor.portal.voiceadvice.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class VoiceAdviceAudit extends ValueMap {
    public static final String AUDIT_ID = "auditId";
    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userId";
    public static final String ORG_ID = "orgId";
    public static final String ORG_NAME = "orgName";
    public static final String AUDIT_TIME = "auditTime";
    /**
     * The result is free text to this class, and no value is checked here.
     */
    public static final String AUDIT_RESULT = "auditResult";
    public static final String AUDIT_CONTENT = "auditContent";//审批内容
    /**
     * Same key string as VoiceAdviceHandle.HANDLE_ID, which is the id that listAudit and
     * getVoiceAdviceHandle take.
     */
    public static final String HANDLE_ID = "handleId";
    public static final String IS_PUBLIC = "isPublic";

    public VoiceAdviceAudit() {
    }

    public VoiceAdviceAudit(Map<String,Object> map) {
        super(map);
    }

    public String getAuditId() {
    	return super.getValueAsString(AUDIT_ID);
    }

    public void setAuditId(String auditId) {
    	super.setValue(AUDIT_ID, auditId);
    }

    public String getUserName() {
    	return super.getValueAsString(USER_NAME);
    }

    public void setUserName(String userName) {
    	super.setValue(USER_NAME, userName);
    }

    public String getUserId() {
    	return super.getValueAsString(USER_ID);
    }

    public void setUserId(String userId) {
    	super.setValue(USER_ID, userId);
    }

    public String getOrgId() {
    	return super.getValueAsString(ORG_ID);
    }

    public void setOrgId(String orgId) {
    	super.setValue(ORG_ID, orgId);
    }

    public String getOrgName() {
    	return super.getValueAsString(ORG_NAME);
    }

    public void setOrgName(String orgName) {
    	super.setValue(ORG_NAME, orgName);
    }

    public String getAuditResult() {
    	return super.getValueAsString(AUDIT_RESULT);
    }

    public void setAuditResult(String auditResult) {
    	super.setValue(AUDIT_RESULT, auditResult);
    }

    public String getAuditContent() {
    	return super.getValueAsString(AUDIT_CONTENT);
    }

    public void setAuditContent(String auditContent) {
    	super.setValue(AUDIT_CONTENT, auditContent);
    }

    public String getHandleId() {
    	return super.getValueAsString(HANDLE_ID);
    }

    public void setHandleId(String handleId) {
    	super.setValue(HANDLE_ID, handleId);
    }

    /**
     * Only the time goes through ValueMap's date conversion.
     */
    public Date getAuditTime() {
    	return super.getValueAsDate(AUDIT_TIME);
    }

    public void setAuditTime(Date auditTime) {
    	super.setValue(AUDIT_TIME, auditTime);
    }

    public String getIsPublic() {
    	return super.getValueAsString(IS_PUBLIC);
    }

    public void setIsPublic(String isPublic) {
    	super.setValue(IS_PUBLIC, isPublic);
    }

}
