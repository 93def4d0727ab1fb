/*
 * A mutable bean of thirteen String properties with a getter and setter each and no other logic,
 * so one class carries the data of every event kind. Properties that a given event does not use
 * simply stay null. Nothing here checks which properties a given kind requires.
 */
package com.calrenor.todo.listener;

/**
 * 待办事件: the message of CREATE_TODO, COMPLETE_TODO, REVOKE_TODO, HANDOVER_TODO and BPM_STATE_TODO.
 * todoUser, businessFields and operateInfo are JSON text of TodoUser[], BusinessFields[] and
 * FunctionOperate[].
 */
public class ToDoEventObject {

    private String itemId;
    private String itemCode;
    private String itemName;
    private String businessId;
    private String systemCode;
    /**
     * bpmState is text, not an enum, so any value a sender puts in is accepted unchanged.
     */
    private String bpmState;
    /**
     * Each person appears twice, as an id and as a separate text value, and the two are set
     * independently; nothing keeps the pair matching.
     */
    private String assignUserId;
    private String assignUser;
    private String processUserId;
    private String processUser;
    /**
     * These three fields hold the JSON as raw text and stay null when not set. The text is not
     * parsed or validated here, so a malformed value only fails where a reader parses it.
     */
    private String todoUser;
    private String businessFields;
    private String operateInfo;

    /** 待办事项id */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    /** 业务id */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /** 系统编码 */
    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    /** 流程状态 */
    public String getBpmState() {
        return bpmState;
    }

    public void setBpmState(String bpmState) {
        this.bpmState = bpmState;
    }

    /** 交办人id */
    public String getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    /** 交办人 */
    public String getAssignUser() {
        return assignUser;
    }

    public void setAssignUser(String assignUser) {
        this.assignUser = assignUser;
    }

    /** 办理人id */
    public String getProcessUserId() {
        return processUserId;
    }

    public void setProcessUserId(String processUserId) {
        this.processUserId = processUserId;
    }

    /** 办理人 */
    public String getProcessUser() {
        return processUser;
    }

    public void setProcessUser(String processUser) {
        this.processUser = processUser;
    }

    /** 待办人（JSON） */
    public String getTodoUser() {
        return todoUser;
    }

    public void setTodoUser(String todoUser) {
        this.todoUser = todoUser;
    }

    /** 业务字段（JSON） */
    public String getBusinessFields() {
        return businessFields;
    }

    public void setBusinessFields(String businessFields) {
        this.businessFields = businessFields;
    }

    /** 操作（JSON） */
    public String getOperateInfo() {
        return operateInfo;
    }

    public void setOperateInfo(String operateInfo) {
        // Setters store the given reference without checks, so a later call replaces the earlier
        // value, null included.
        this.operateInfo = operateInfo;
    }
}
