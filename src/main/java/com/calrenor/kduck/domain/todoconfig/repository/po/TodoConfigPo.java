/*
 * Keeps one to-do config row as a ValueMap. Every getter and setter reads or writes the entry
 * under a fixed camel-case key, so the map and these accessors share one state. Values come back
 * through getValueAsString, or getValueAsBoolean for the enabled flag. Extended parameters are
 * stored under their own keys beside these entries.
 */
package com.calrenor.kduck.domain.todoconfig.repository.po;

import com.calrenor.kduck.service.ValueMap;

/**
 * k_todo_config row. The extended parameters systemCode and itemGroupName are put by key.
 */
public class TodoConfigPo extends ValueMap {

	/**
	 * These keys name the map entries the accessors use. Renaming one moves its getter and setter
	 * to a new entry, while maps filled under the old key keep the old one.
	 */
	private static final String CONFIG_ID = "configId";
	private static final String DESCRIPTION = "description";
	private static final String ITEM_CODE = "itemCode";
	private static final String ITEM_NAME = "itemName";
	private static final String ITEM_GROUP = "itemGroup";
	private static final String ITEM_TYPE = "itemType";
	private static final String IS_ENABLED = "isEnabled";
	/**
	 * Holds all of the config's field definitions as one JSON string, each element describing one
	 * CustomField.
	 */
	private static final String CUSTOM_FIELD = "customField";
	private static final String ITEM_ICON = "itemIcon";

	public TodoConfigPo() {
		super();
	}

	/** 待办配置ID(主键) */
	public String getConfigId() {
		return super.getValueAsString(CONFIG_ID);
	}

	public void setConfigId(String configId) {
		super.setValue(CONFIG_ID, configId);
	}

	/** 描述 */
	public String getDescription() {
		return super.getValueAsString(DESCRIPTION);
	}

	public void setDescription(String description) {
		super.setValue(DESCRIPTION, description);
	}

	/** 待办事项编码 */
	public String getItemCode() {
		return super.getValueAsString(ITEM_CODE);
	}

	public void setItemCode(String itemCode) {
		super.setValue(ITEM_CODE, itemCode);
	}

	/** 待办事项名称 */
	public String getItemName() {
		return super.getValueAsString(ITEM_NAME);
	}

	public void setItemName(String itemName) {
		super.setValue(ITEM_NAME, itemName);
	}

	/** 待办事项分组 */
	public String getItemGroup() {
		return super.getValueAsString(ITEM_GROUP);
	}

	public void setItemGroup(String itemGroup) {
		super.setValue(ITEM_GROUP, itemGroup);
	}

	/** 待办事项类型 */
	public String getItemType() {
		return super.getValueAsString(ITEM_TYPE);
	}

	public void setItemType(String itemType) {
		super.setValue(ITEM_TYPE, itemType);
	}

	/** 是否启用 */
	public Boolean getIsEnabled() {
		// Read through getValueAsBoolean, so the stored entry comes back as a Boolean, not as a
		// string.
		return super.getValueAsBoolean(IS_ENABLED);
	}

	public void setIsEnabled(Boolean isEnabled) {
		super.setValue(IS_ENABLED, isEnabled);
	}

	/** 业务字段定义（JSON） */
	public String getCustomField() {
		return super.getValueAsString(CUSTOM_FIELD);
	}

	public void setCustomField(String customField) {
		super.setValue(CUSTOM_FIELD, customField);
	}

	/** 待办事项图标 */
	public String getItemIcon() {
		return super.getValueAsString(ITEM_ICON);
	}

	public void setItemIcon(String itemIcon) {
		super.setValue(ITEM_ICON, itemIcon);
	}
}
