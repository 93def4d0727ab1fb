/*
 * Carries an organisation id and name as a ValueMap; VoiceAdviceService.getCurrentAuditUserInfo
 * returns one for a submitter and a handling organisation.
 */
package com.calrenor.portal.voiceadvice.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class AuditOrgInfo extends ValueMap {
    public static final String ORG_ID = "orgId";
    public static final String ORG_NAME = "orgName";

    public AuditOrgInfo() {
    }

    /**
     * Hands the given map to ValueMap's constructor.
     */
    public AuditOrgInfo(Map<String,Object> map) {
        super(map);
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

}
