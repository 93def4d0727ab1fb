/*
 * A mutable bean of twelve properties with a getter and setter each and no logic. Nothing here
 * acts on optionType or checks the other fields against it.
 */
package com.calrenor.todo.listener;

/**
 * 待办配置事件: the message of TODO_CONFIG. optionType 1 adds, 2 updates, 3 deletes the config;
 * customField is JSON text of CustomField[].
 */
public class TodoConfigEventObject {

    /**
     * optionType is a primitive int, so an event that never sets it reads 0, which is none of the
     * three listed types.
     */
    private int optionType;
    private String configId;
    private String description;
    private String itemCode;
    private String itemName;
    /**
     * itemGroup and itemGroupName are set independently; nothing ties the name to the group.
     */
    private String itemGroup;
    private String itemType;
    private String itemIcon;
    /**
     * enabled is a Boolean object, so it has three states: true, false, or null when never set. A
     * reader that unboxes it to boolean would fail on null.
     */
    private Boolean enabled;
    /**
     * customField keeps the JSON as raw text; it is not parsed or checked here.
     */
    private String customField;
    private String systemCode;
    private String itemGroupName;

    /** 操作类型 */
    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    /** 待办配置id */
    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    /** 描述 */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    /** 待办事项图标 */
    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    /** 是否启用 */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /** 业务字段定义（JSON） */
    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    /** 系统编码 */
    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    /** 分组名称 */
    public String getItemGroupName() {
        return itemGroupName;
    }

    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }
}
