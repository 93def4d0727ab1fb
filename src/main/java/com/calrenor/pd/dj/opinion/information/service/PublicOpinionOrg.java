/*
 * Wraps a key-value map as a typed record that links a public opinion entry to an involved
 * organization. Each property is stored under one of the key constants below. Every getter and
 * setter reads or writes the underlying map directly, so values placed in the map by other code
 * are visible through these accessors.
 */
package com.calrenor.pd.dj.opinion.information.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class PublicOpinionOrg extends ValueMap{
	
	// Fields
	
	public static final String OPINION_ORG_ID = "opinionOrgId";
	/**
	 * These names are also the map keys the values are stored under, so they must match the keys
	 * in any map passed to the constructors.
	 */
	public static final String PUBLIC_OPINION_ID = "publicOpinionId";
	public static final String INVOLVE_ORG_ID = "involveOrgId";
	public static final String INVOLVE_ORG_NAME = "involveOrgName";

	// Constructors
	
	/** default constructor */
	public PublicOpinionOrg() {
	}
	
	/**
	 * A null source leaves the new record empty instead of failing; otherwise every entry is
	 * copied in.
	 */
	public PublicOpinionOrg(ValueMap baseValueMap) {
		if (baseValueMap != null)
			super.putAll(baseValueMap);
	}
	
	public PublicOpinionOrg(Map baseMap) {
		super(baseMap);
	}

	// Property accessors //
	public String getOpinionOrgId() {
		return super.getValueAsString(OPINION_ORG_ID);
	}

	public void setOpinionOrgId(String opinionOrgId) {
		super.setValue(OPINION_ORG_ID, opinionOrgId);
	}
	public String getPublicOpinionId() {
		return super.getValueAsString(PUBLIC_OPINION_ID);
	}

	public void setPublicOpinionId(String publicOpinionId) {
		super.setValue(PUBLIC_OPINION_ID, publicOpinionId);
	}
	public String getInvolveOrgId() {
		return super.getValueAsString(INVOLVE_ORG_ID);
	}

	public void setInvolveOrgId(String involveOrgId) {
		super.setValue(INVOLVE_ORG_ID, involveOrgId);
	}
	public String getInvolveOrgName() {
		return super.getValueAsString(INVOLVE_ORG_NAME);
	}
	public void setInvolveOrgName(String involveOrgName) {
		super.setValue(INVOLVE_ORG_NAME, involveOrgName);
	}
}
