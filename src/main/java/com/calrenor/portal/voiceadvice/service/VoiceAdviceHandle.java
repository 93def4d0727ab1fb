/*
 * Records one handling step on an opinion as a ValueMap: the handler and their organisation, the
 * time, the submit flag, the content, the attached file id, the audit state and the current
 * auditor. The step is linked to its opinion through voiceAdviceId. VoiceAdviceService updates a
 * step with updateVoiceAdviceHandle and fetches one by handleId; audit records, send-back and
 * receive are keyed by the same handleId. All values except the handle time are strings.
 */
package com.calrenor.portal.voiceadvice.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class VoiceAdviceHandle extends ValueMap {
    /**
     * This is the id that listAudit, getVoiceAdviceHandle, sendBack and receive all take, and the
     * key VoiceAdviceAudit uses to point back here.
     */
    public static final String HANDLE_ID = "handleId";
    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userId";//处理人
    public static final String HANDLE_TIME = "handleTime";//处理时间
    public static final String ORG_NAME = "orgName";
    public static final String ORG_ID = "orgId";//部门ID
    public static final String IS_SUBMIT = "isSubmit";//是否提交
    public static final String PROCESS_CONTENT = "processContent";//处理内容
    public static final String FILE_ID = "fileId";
    /**
     * The audit state is a plain string with no conversion, so any value a caller sets is kept as
     * is.
     */
    public static final String AUDIT_STATE = "auditState";
    /**
     * Kept as a single string id, so one handle records only one current auditor at a time.
     */
    public static final String CURRENT_AUDIT_USER_ID = "currentAuditUserId";//当前审核人id
    /**
     * Same key string as VoiceAdvice.VOICE_ADVICE_ID, linking this step to its opinion.
     */
    public static final String VOICE_ADVICE_ID = "voiceAdviceId";

    public VoiceAdviceHandle() {
    }

    public VoiceAdviceHandle(Map<String,Object> map) {
        super(map);
    }

    public String getHandleId() {
    	return super.getValueAsString(HANDLE_ID);
    }

    public void setHandleId(String handleId) {
    	super.setValue(HANDLE_ID, handleId);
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

    public String getOrgName() {
    	return super.getValueAsString(ORG_NAME);
    }

    public void setOrgName(String orgName) {
    	super.setValue(ORG_NAME, orgName);
    }

    public String getOrgId() {
    	return super.getValueAsString(ORG_ID);
    }

    public void setOrgId(String orgId) {
    	super.setValue(ORG_ID, orgId);
    }

    public String getIsSubmit() {
    	return super.getValueAsString(IS_SUBMIT);
    }

    public void setIsSubmit(String isSubmit) {
    	super.setValue(IS_SUBMIT, isSubmit);
    }

    public String getProcessContent() {
    	return super.getValueAsString(PROCESS_CONTENT);
    }

    public void setProcessContent(String processContent) {
    	super.setValue(PROCESS_CONTENT, processContent);
    }

    public String getFileId() {
    	return super.getValueAsString(FILE_ID);
    }

    public void setFileId(String fileId) {
    	super.setValue(FILE_ID, fileId);
    }

    public String getAuditState() {
    	return super.getValueAsString(AUDIT_STATE);
    }

    public void setAuditState(String auditState) {
    	super.setValue(AUDIT_STATE, auditState);
    }

    public String getVoiceAdviceId() {
    	return super.getValueAsString(VOICE_ADVICE_ID);
    }

    public void setVoiceAdviceId(String voiceAdviceId) {
    	super.setValue(VOICE_ADVICE_ID, voiceAdviceId);
    }

    /**
     * This is the only field read through ValueMap's date conversion.
     */
    public Date getHandleTime() {
    	return super.getValueAsDate(HANDLE_TIME);
    }

    public void setHandleTime(Date handleTime) {
    	super.setValue(HANDLE_TIME, handleTime);
    }

    public String getCurrentAuditUserId() {
        return super.getValueAsString(CURRENT_AUDIT_USER_ID);
    }

    public void setCurrentAuditUserId(String currentAuditUserId) {
        super.setValue(CURRENT_AUDIT_USER_ID, currentAuditUserId);
    }
}
