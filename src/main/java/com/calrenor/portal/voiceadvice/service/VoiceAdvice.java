/*
 * Holds one submitted opinion as a ValueMap: who submitted it and from which organisation, the
 * handling organisation, title, content, attachment, submit and public flags, handling state and
 * result. VoiceAdviceService reads and writes it when listing, looking up, adding and updating.
 * Add and update also take a separate array of type codes that is not stored in this map. Every
 * value sits under a string key from the constants below, so a map built elsewhere with the same
 * keys reads back through these getters.
 */
package com.calrenor.portal.voiceadvice.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

public class VoiceAdvice extends ValueMap {
    /**
     * VoiceAdviceHandle uses the same key string for its link field, and the service's lookup,
     * delete, send-back and receive calls take this id.
     */
    public static final String VOICE_ADVICE_ID = "voiceAdviceId";
    public static final String TITLE = "title";//标题
    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userId";//提交人ID
    public static final String ADVICE_TIME = "adviceTime";//提交时间
    public static final String ORG_NAME = "orgName";
    public static final String ORG_ID = "orgId";
    /**
     * Uses the same key string as VoiceAdviceCondition.HANDLE_ORG_ID.
     */
    public static final String HANDLE_ORG_ID = "handleOrgId";//处理部门
    public static final String CREATE_TIME = "createTime";
    public static final String ADVICE_DESC = "adviceDesc";//意见主要内容
    /**
     * The attachment is a single string here, whereas VoiceAdviceHandle keeps its file under
     * FILE_ID.
     */
    public static final String FILE_INFO = "fileInfo";//附件
    /**
     * The submit, state, result and public fields are stored and returned as plain strings. No
     * getter turns them into booleans or numbers, so callers compare the raw text.
     */
    public static final String IS_SUBMIT = "isSubmit";//是否提交
    public static final String HANDLE_STATE = "handleState";//处理状态
    public static final String HANDLE_TYPE = "handleType";//处理结果
    public static final String IS_PUBLIC = "isPublic";//是否公开
    public static final String OTHER_TYPE_DESC = "otherTypeDesc";

    /**
     * Starts with no entries; each getter then returns whatever ValueMap yields for a missing key.
     */
    public VoiceAdvice() {
    }

    /**
     * Hands the given map to ValueMap's constructor, so a row map with these keys becomes an
     * opinion directly.
     */
    public VoiceAdvice(Map<String,Object> map) {
        super(map);
    }

    public String getVoiceAdviceId() {
    	return super.getValueAsString(VOICE_ADVICE_ID);
    }

    public void setVoiceAdviceId(String voiceAdviceId) {
    	super.setValue(VOICE_ADVICE_ID, voiceAdviceId);
    }

    public String getTitle() {
    	return super.getValueAsString(TITLE);
    }

    public void setTitle(String title) {
    	super.setValue(TITLE, title);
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

    public String getHandleOrgId() {
    	return super.getValueAsString(HANDLE_ORG_ID);
    }

    public void setHandleOrgId(String handleOrgId) {
    	super.setValue(HANDLE_ORG_ID, handleOrgId);
    }

    public String getAdviceDesc() {
    	return super.getValueAsString(ADVICE_DESC);
    }

    public void setAdviceDesc(String adviceDesc) {
    	super.setValue(ADVICE_DESC, adviceDesc);
    }

    public String getFileInfo() {
    	return super.getValueAsString(FILE_INFO);
    }

    public void setFileInfo(String fileInfo) {
    	super.setValue(FILE_INFO, fileInfo);
    }

    public String getIsSubmit() {
    	return super.getValueAsString(IS_SUBMIT);
    }

    public void setIsSubmit(String isSubmit) {
    	super.setValue(IS_SUBMIT, isSubmit);
    }

    public String getHandleState() {
    	return super.getValueAsString(HANDLE_STATE);
    }

    public void setHandleState(String handleState) {
    	super.setValue(HANDLE_STATE, handleState);
    }

    public String getHandleType() {
    	return super.getValueAsString(HANDLE_TYPE);
    }

    public void setHandleType(String handleType) {
    	super.setValue(HANDLE_TYPE, handleType);
    }

    public String getIsPublic() {
    	return super.getValueAsString(IS_PUBLIC);
    }

    public void setIsPublic(String isPublic) {
    	super.setValue(IS_PUBLIC, isPublic);
    }

    /**
     * The two time fields go through ValueMap's date conversion, unlike the string-typed fields.
     */
    public Date getAdviceTime() {
    	return super.getValueAsDate(ADVICE_TIME);
    }

    public void setAdviceTime(Date adviceTime) {
    	super.setValue(ADVICE_TIME, adviceTime);
    }

    public Date getCreateTime() {
    	return super.getValueAsDate(CREATE_TIME);
    }

    public void setCreateTime(Date createTime) {
    	super.setValue(CREATE_TIME, createTime);
    }

    public String getOtherTypeDesc() {
    	return super.getValueAsString(OTHER_TYPE_DESC);
    }

    public void setOtherTypeDesc(String otherTypeDesc) {
    	super.setValue(OTHER_TYPE_DESC, otherTypeDesc);
    }

}
