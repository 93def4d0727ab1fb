/*
 * Key-value record of one archived to-do item, stored in the inherited ValueMap under the string
 * keys declared below. Each typed getter and setter reads or writes exactly one key, so an
 * instance can be handed straight to map-based persistence as a Map row. The archive task fills it
 * by bean property copy plus a few explicit setter calls. The history controller reads it back
 * through the getters to build list rows.
 */
package com.calrenor.todo.history.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

/**
 * 待办事项历史
 */

public class TodoItemHistory extends ValueMap {

    /**
     * Map keys for the stored values. BeanUtils in the archive task matches properties by the
     * getter and setter names, not by these strings.
     */
    private static final String ITEM_ID = "itemId";

    private static final String ASSIGN_USER_ID = "assignUserId";

    private static final String ASSIGN_USER = "assignUser";

    private static final String ASSIGN_DATE = "assignDate";

    private static final String TODO_USER = "todoUser";

    private static final String PROCESS_USER_ID = "processUserId";

    private static final String PROCESS_USER = "processUser";

    private static final String PROCESS_DATE = "processDate";

    private static final String ITEM_STATE = "itemState";

    private static final String ITEM_NAME = "itemName";

    private static final String ITEM_ICON = "itemIcon";

    private static final String ITEM_GROUP = "itemGroup";

    private static final String ITEM_TYPE = "itemType";

    private static final String BUSINESS_ID = "businessId";

    private static final String FIELD_INFO = "fieldInfo";

    private static final String OPERATE_INFO = "operateInfo";

    private static final String ITEM_CODE = "itemCode";

    private static final String SYSTEM_TYPE = "systemType";

    private static final String SYSTEM_CODE = "systemCode";

    private static final String SCOPE_ID = "scopeId";

    private static final String ITEM_NUMBER = "itemNumber";

    /**
     * Time the record was archived; the archive task gives every record in one run the same
     * timestamp.
     */
    private static final String ARCHIVE_TIME = "archiveTime";



    /**
     * Empty record, filled later through setters or bean property copying.
     */
    public TodoItemHistory() {
        super();
    }

    /**
     * Builds a record from an existing key-value map that uses the same keys.
     */
    public TodoItemHistory(Map<String, Object> map) {
        super(map);
    }

    /** 待办事项ID(主键) */
    public String getItemId(){
            return super.getValueAsString(ITEM_ID);
    }

    public void setItemId(String itemId){
            super.setValue(ITEM_ID, itemId);
    }

    /** 交办人ID */
    public String getAssignUserId(){
            return super.getValueAsString(ASSIGN_USER_ID);
    }

    public void setAssignUserId(String assignUserId){
            super.setValue(ASSIGN_USER_ID, assignUserId);
    }

    /** 交办人 */
    public String getAssignUser(){
            return super.getValueAsString(ASSIGN_USER);
    }

    public void setAssignUser(String assignUser){
            super.setValue(ASSIGN_USER, assignUser);
    }

    /** 交办时间 */
    public Date getAssignDate(){
            return super.getValueAsDate(ASSIGN_DATE);
    }

    public void setAssignDate(Date assignDate){
            super.setValue(ASSIGN_DATE, assignDate);
    }

    /** 待办人（JSON） */
    public String getTodoUser(){
            return super.getValueAsString(TODO_USER);
    }

    public void setTodoUser(String todoUser){
            super.setValue(TODO_USER, todoUser);
    }

    /** 办理人ID */
    public String getProcessUserId(){
            return super.getValueAsString(PROCESS_USER_ID);
    }

    public void setProcessUserId(String processUserId){
            super.setValue(PROCESS_USER_ID, processUserId);
    }

    /** 办理人 */
    public String getProcessUser(){
            return super.getValueAsString(PROCESS_USER);
    }

    public void setProcessUser(String processUser){
            super.setValue(PROCESS_USER, processUser);
    }

    /** 办理时间 */
    public Date getProcessDate(){
            return super.getValueAsDate(PROCESS_DATE);
    }

    public void setProcessDate(Date processDate){
            super.setValue(PROCESS_DATE, processDate);
    }

    /** 状态 */
    public int getItemState(){
            return super.getValueAsInt(ITEM_STATE);
    }

    public void setItemState(int itemState){
            super.setValue(ITEM_STATE, itemState);
    }

    /** 待办事项名称 */
    public String getItemName(){
            return super.getValueAsString(ITEM_NAME);
    }

    public void setItemName(String itemName){
            super.setValue(ITEM_NAME, itemName);
    }

    /** 待办事项图标 */
    public String getItemIcon(){
            return super.getValueAsString(ITEM_ICON);
    }

    public void setItemIcon(String itemIcon){
            super.setValue(ITEM_ICON, itemIcon);
    }

    /** 待办事项分组 */
    public String getItemGroup(){
            return super.getValueAsString(ITEM_GROUP);
    }

    public void setItemGroup(String itemGroup){
            super.setValue(ITEM_GROUP, itemGroup);
    }

    /** 待办事项类型 */
    public String getItemType(){
            return super.getValueAsString(ITEM_TYPE);
    }

    public void setItemType(String itemType){
            super.setValue(ITEM_TYPE, itemType);
    }

    /** 业务ID */
    public String getBusinessId(){
            return super.getValueAsString(BUSINESS_ID);
    }

    public void setBusinessId(String businessId){
            super.setValue(BUSINESS_ID, businessId);
    }

    /** 自定义字段信息：自定义的字段信息 */
    public String getFieldInfo(){
            return super.getValueAsString(FIELD_INFO);
    }

    public void setFieldInfo(String fieldInfo){
            super.setValue(FIELD_INFO, fieldInfo);
    }

    /** 操作信息：支持的操作信息 */
    public String getOperateInfo(){
            return super.getValueAsString(OPERATE_INFO);
    }

    public void setOperateInfo(String operateInfo){
            super.setValue(OPERATE_INFO, operateInfo);
    }

    /** 待办事项编码 */
    public String getItemCode(){
            return super.getValueAsString(ITEM_CODE);
    }

    public void setItemCode(String itemCode){
            super.setValue(ITEM_CODE, itemCode);
    }

    /**
     * The archive task sets systemType, systemCode, scopeId and itemNumber explicitly from the
     * live item's map values, rather than relying on the bean property copy.
     */
    public String getSystemType() {
        return super.getValueAsString(SYSTEM_TYPE);
    }

    public void setSystemType(String systemType) {
        super.setValue(SYSTEM_TYPE, systemType);
    }

    public String getSystemCode() {
        return super.getValueAsString(SYSTEM_CODE);
    }

    public void setSystemCode(String systemCode) {
        super.setValue(SYSTEM_CODE, systemCode);
    }

    public String getScopeId() {
        return super.getValueAsString(SCOPE_ID);
    }

    public void setScopeId(String scopeId) {
        super.setValue(SCOPE_ID, scopeId);
    }

    public String getItemNumber() {
        return super.getValueAsString(ITEM_NUMBER);
    }

    public void setItemNumber(String itemNumber) {
        super.setValue(ITEM_NUMBER, itemNumber);
    }

    public Date getArchiveTime() {
        return super.getValueAsDate(ARCHIVE_TIME);
    }

    public void setArchiveTime(Date  archiveTime) {
        super.setValue(ARCHIVE_TIME, archiveTime);
    }
}
