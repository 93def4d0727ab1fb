/*
 * A plain mutable bean of twenty String properties with a getter and a setter each and no other
 * logic: a caller fills it through the setters and the getters hand back the same values
 * unchanged. No field has a default, so any property that was never set reads as null. Nothing
 * here checks that required values are present or consistent. Times, status, priority and similar
 * values are kept as free text, not parsed or formatted.
 */
package com.calrenor.todo.entity;

/**
 * 统一待办接口的任务报文: one task of one owner, sent as JSON to add, update and delete.
 */
public class BoeTodoItem {

    /**
     * Each field has its own getter and setter named after it, so a bean-based mapper sees it
     * under that same name.
     */
    private String taskType;
    private String definition;
    private String status;
    private String title;
    private String docId;
    private String docNumber;
    private String taskId;
    /**
     * createUser, docDrafter, senderName and sendUser are independent fields, so filling one of
     * them does not fill the others.
     */
    private String createUser;
    private String docDrafter;
    private String senderName;
    private String sendUser;
    /**
     * startTime and completeTime are plain strings: whatever format the caller writes is kept as
     * is, and no order between the two times is enforced.
     */
    private String startTime;
    private String security;
    private String priority;
    private String approval;
    private String appCode;
    private String url;
    /**
     * ownerName and ownerUser are set separately, and nothing here ties the name to the user
     * value.
     */
    private String ownerName;
    private String ownerUser;
    private String completeTime;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDocDrafter() {
        return docDrafter;
    }

    public void setDocDrafter(String docDrafter) {
        this.docDrafter = docDrafter;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerUser() {
        return ownerUser;
    }

    public void setOwnerUser(String ownerUser) {
        this.ownerUser = ownerUser;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    /**
     * Setters accept null and overwrite the field without checks, so a field is cleared by setting
     * null.
     */
    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }
}
