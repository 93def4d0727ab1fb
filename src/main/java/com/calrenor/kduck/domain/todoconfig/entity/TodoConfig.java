package com.calrenor.kduck.domain.todoconfig.entity;

import com.calrenor.kduck.domain.todoconfig.entity.valueobject.CustomField;

/**
 * 待办配置: one kind of to-do item of one business system (itemCode + systemCode).
 */
public class TodoConfig {
	private String configId;
	private String itemCode;
	private String itemName;
	private String itemIcon;
	private String itemGroup;
	private String itemType;
	private String description;
	/**
	 * Boolean rather than boolean, so an unset flag stays null and is neither true nor false;
	 * check for null before unboxing.
	 */
	private Boolean isEnabled;
	private CustomField[] fields;
	private String systemCode;
	private String itemGroupName;

	/** 待办配置id */
	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	/** 待办事项编码 */
	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** 待办事项名称 */
	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** 待办事项图标 */
	public String getItemIcon() {
		return itemIcon;
	}

	public void setItemIcon(String itemIcon) {
		this.itemIcon = itemIcon;
	}

	/** 待办事项分组 */
	public String getItemGroup() {
		return itemGroup;
	}

	public void setItemGroup(String itemGroup) {
		this.itemGroup = itemGroup;
	}

	/** 待办事项类型 */
	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/** 描述 */
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** 是否启用 */
	public Boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	/** 业务字段定义 */
	public CustomField[] getFields() {
		return fields;
	}

	public void setFields(CustomField[] fields) {
		this.fields = fields;
	}

	/** 系统编码（扩展参数） */
	public String getSystemCode() {
		return systemCode;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	/** 分组名称（扩展参数） */
	public String getItemGroupName() {
		return itemGroupName;
	}

	public void setItemGroupName(String itemGroupName) {
		this.itemGroupName = itemGroupName;
	}
}
