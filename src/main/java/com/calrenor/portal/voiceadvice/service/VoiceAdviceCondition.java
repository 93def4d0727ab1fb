/*
 * Carries the filter values for listing opinions and is passed to both listVoiceAdvice and
 * listVoiceAdvicePage. Its keys reuse the strings of VoiceAdvice, so a single field can be copied
 * across by key. It adds handleStates for matching several states at once.
 */
package com.calrenor.portal.voiceadvice.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class VoiceAdviceCondition extends ValueMap {
    public static final String TITLE = "title";
    public static final String USER_ID = "userId";
    public static final String ORG_ID = "orgId";
    public static final String HANDLE_ORG_ID = "handleOrgId";
    public static final String IS_SUBMIT = "isSubmit";
    public static final String HANDLE_STATE = "handleState";
    /**
     * The plural form of HANDLE_STATE holds a String array, so a caller can set either one state
     * or several.
     */
    public static final String HANDLE_STATES = "handleStates";
    public static final String IS_PUBLIC = "isPublic";

    public VoiceAdviceCondition() {
    }

    /**
     * Hands the given map to ValueMap's constructor, so request parameters with these keys become
     * a condition directly.
     */
    public VoiceAdviceCondition(Map<String,Object> map) {
        super(map);
    }

    public String getTitle() {
    	return super.getValueAsString(TITLE);
    }

    public void setTitle(String title) {
    	super.setValue(TITLE, title);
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

    public String getHandleOrgId() {
    	return super.getValueAsString(HANDLE_ORG_ID);
    }

    public void setHandleOrgId(String handleOrgId) {
    	super.setValue(HANDLE_ORG_ID, handleOrgId);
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

    /**
     * Reads the array through ValueMap's array conversion, with String as the element type.
     */
    public String[] getHandleStates() {
        return super.getValueAsArray(HANDLE_STATES, String.class);
    }

    /**
     * Stores the array reference as given under the plural key, separate from the single-state
     * key.
     */
    public void setHandleStates(String[] handleStates) {
        super.setValue(HANDLE_STATES, handleStates);
    }

    public String getIsPublic() {
    	return super.getValueAsString(IS_PUBLIC);
    }

    public void setIsPublic(String isPublic) {
    	super.setValue(IS_PUBLIC, isPublic);
    }

}
