/*
 * Typed view of a category record held as string-keyed values in a ValueMap. Each key constant
 * below names one entry, and each getter and setter pair reads or writes that entry through the
 * inherited getValueAs and setValue calls. The accessors and any code that uses the map directly
 * therefore share the same entries, so values written one way are visible the other way.
 */
package com.calrenor.pd.dj.infopublish.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class InfoCategory extends ValueMap {

	/**
	 * Fixed id value "-1"; unlike the constants below it, this is not a map key.
	 */
	public static final String ROOT_ID="-1";
	/**
	 * Map key names; each accessor stores under its string, so renaming one moves where that field
	 * lives and breaks code that reads the map with the old string.
	 */
	public static final String CATEGORY_ID="categoryId";
	public static final String CATEGORY_NAME="categoryName";
	public static final String CATEGORY_CODE="categoryCode";
	public static final String DATA_PATH="dataPath";
	public static final String IS_VIRTUAL="isVirtual";
	public static final String ORDER_NUM="orderNum";
	public static final String PARENT_ID="parentId";
	public static final String CATEGORY_TYPE="categoryType";
	public static final String AUTH_SCOPE="authScope";
	public static final String CREATE_DATE="createDate";
	public static final String MODIFY_DATE="modifyDate";
	

	public InfoCategory() {
		super();
	}

	/**
	 * Starts from an existing map instead of an empty one, so every getter reads whatever the map
	 * already holds under these keys.
	 */
	public InfoCategory(Map<String,Object> values) {
		super(values);
	}


	
	public java.util.Date getModifyDate() {
		return super.getValueAsDate(MODIFY_DATE);	
	}

	public void setModifyDate(java.util.Date modifyDate) {
		super.setValue(MODIFY_DATE, modifyDate);
	}
	
	public java.util.Date getCreateDate() {
		return super.getValueAsDate(CREATE_DATE);	
	}

	public void setCreateDate(java.util.Date createDate) {
		super.setValue(CREATE_DATE, createDate);
	}
	
	public String getAuthScope() {
		return super.getValueAsString(AUTH_SCOPE);	
	}

	public void setAuthScope(String authScope) {
		super.setValue(AUTH_SCOPE, authScope);
	}
	
	/**
	 * Read through getValueAsInteger rather than a cast, so the Integer returned comes from the
	 * inherited conversion.
	 */
	public Integer getCategoryType() {
		return super.getValueAsInteger(CATEGORY_TYPE);	
	}

	public void setCategoryType(Integer categoryType) {
		super.setValue(CATEGORY_TYPE, categoryType);
	}
	
	public String getCategoryId() {
		return super.getValueAsString(CATEGORY_ID);	
	}

	public void setCategoryId(String categoryId) {
		super.setValue(CATEGORY_ID, categoryId);
	}
	
	public String getCategoryCode() {
		return super.getValueAsString(CATEGORY_CODE);	
	}

	public void setCategoryCode(String categoryCode) {
		super.setValue(CATEGORY_CODE, categoryCode);
	}
	
	public String getDataPath() {
		return super.getValueAsString(DATA_PATH);	
	}

	public void setDataPath(String dataPath) {
		super.setValue(DATA_PATH, dataPath);
	}
	
	public Boolean getIsVirtual() {
		return super.getValueAsBoolean(IS_VIRTUAL);	
	}

	public void setIsVirtual(Boolean isVirtual) {
		super.setValue(IS_VIRTUAL, isVirtual);
	}
	
	public Integer getOrderNum() {
		return super.getValueAsInteger(ORDER_NUM);	
	}

	public void setOrderNum(Integer orderNum) {
		super.setValue(ORDER_NUM, orderNum);
	}
	
	public String getParentId() {
		return super.getValueAsString(PARENT_ID);	
	}

	public void setParentId(String parentId) {
		super.setValue(PARENT_ID, parentId);
	}
	
	public String getCategoryName() {
		return super.getValueAsString(CATEGORY_NAME);	
	}

	public void setCategoryName(String categoryName) {
		super.setValue(CATEGORY_NAME, categoryName);
	}
}
