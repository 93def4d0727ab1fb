/*
 * Typed map record for a post bar mapped to an organization, with an enabled flag and a sort
 * order. Each accessor reads or writes the underlying ValueMap under one key constant. The two
 * Integer constants are the values written into the enabled flag.
 */
package com.calrenor.pd.dj.opinion.postbar.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class PostBarMapping extends ValueMap{
	
	// Fields
	
	public static final Integer IS_ENABLE_START = 1;
	/**
	 * Written by the controller's delete endpoint to disable a bar instead of removing its row.
	 * IS_ENABLE_START is the default applied when a new mapping arrives without a flag.
	 */
	public static final Integer IS_ENABLE_STOP = 0;
	public static final String POST_BAR_ID = "postBarId";
	public static final String ORG_NAME = "orgName";
	public static final String ORG_ID = "orgId";
	public static final String POST_BAR_NAME = "postBarName";
	public static final String IS_ENABLE = "isEnable";
	public static final String BAR_ORDER = "barOrder";

	// Constructors
	
	/** default constructor */
	public PostBarMapping() {
	}
	
	/**
	 * A null source yields an empty mapping; otherwise every entry is copied.
	 */
	public PostBarMapping(ValueMap baseValueMap) {
		if (baseValueMap != null)
			super.putAll(baseValueMap);
	}
	
	public PostBarMapping(Map baseMap) {
		super(baseMap);
	}

	// Property accessors //
	/**
	 * 现地贴吧映射ID
	 */
	public String getPostBarId() {
		return super.getValueAsString(POST_BAR_ID);
	}

	public void setPostBarId(String postBarId) {
		super.setValue(POST_BAR_ID, postBarId);
	}
	/**
	 * 映射组织名
	 */
	public String getOrgName() {
		return super.getValueAsString(ORG_NAME);
	}

	public void setOrgName(String orgName) {
		super.setValue(ORG_NAME, orgName);
	}
	/**
	 * 映射组织ID
	 */
	public String getOrgId() {
		return super.getValueAsString(ORG_ID);
	}

	public void setOrgId(String orgId) {
		super.setValue(ORG_ID, orgId);
	}
	/**
	 * 贴吧名称
	 */
	public String getPostBarName() {
		return super.getValueAsString(POST_BAR_NAME);
	}

	public void setPostBarName(String postBarName) {
		super.setValue(POST_BAR_NAME, postBarName);
	}
	/**
	 * 是否启用
	 */
	public Integer getIsEnable() {
		// Integer-typed read of the flag, which the controller sets to IS_ENABLE_START (1) or
		// IS_ENABLE_STOP (0).
		return super.getValueAsInteger(IS_ENABLE);
	}

	public void setIsEnable(Integer isEnable) {
		super.setValue(IS_ENABLE, isEnable);
	}
	/**
	 * 贴吧排序
	 */
	public Integer getBarOrder() {
		return super.getValueAsInteger(BAR_ORDER);
	}

	public void setBarOrder(Integer barOrder) {
		super.setValue(BAR_ORDER, barOrder);
	}
}
