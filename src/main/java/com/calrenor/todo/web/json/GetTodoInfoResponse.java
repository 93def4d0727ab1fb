/*
 * Holds the detail of one to-do definition for getTodoInfo: group, type, name, description, code,
 * state, icon, message settings and column definitions. Three getters throw a RuntimeException
 * when their field is null: getTodoGroup, getState and getColumns. An instance must have those
 * three set before it is read or serialized. The other getters return their fields as they are,
 * null included.
 */
package com.calrenor.todo.web.json;

import java.util.List;

public class GetTodoInfoResponse {

    private String todoGroup;

    private String todoType;

    private String todoName;

    private String todoDesc;

    private String todoCode;

    private Integer state;

    private String icon;

    private String todoMessageId;

    /**
     * isSendMessage is a boxed Integer, and no check is made on its values.
     */
    private Integer isSendMessage;

    private String messageCode;

    /**
     * The element type is ColumnsData, unlike the colums lists of the row types, which use
     * ColumsData.
     */
    private List<ColumnsData> columns;

    /**
     * Leaves all fields null, so the three checked getters throw until their setters are called.
     */
    public GetTodoInfoResponse() {}

    /**
     * Arguments follow the field order, with columns last and isSendMessage before messageCode.
     */
    public GetTodoInfoResponse(final String todoGroup,final String todoType,final String todoName,final String todoDesc,final String todoCode,final Integer state,final String icon,final String todoMessageId,final Integer isSendMessage,final String messageCode,final List<ColumnsData> columns) {
        this.todoGroup = todoGroup;
        this.todoType = todoType;
        this.todoName = todoName;
        this.todoDesc = todoDesc;
        this.todoCode = todoCode;
        this.state = state;
        this.icon = icon;
        this.todoMessageId = todoMessageId;
        this.isSendMessage = isSendMessage;
        this.messageCode = messageCode;
        this.columns = columns;
    }

    public String getTodoGroup() {
        if(this.todoGroup == null){
            throw new RuntimeException("todoGroup不能为null");
        }
        return todoGroup;
    }

    public void setTodoGroup(final String todoGroup) {
        this.todoGroup = todoGroup;
    }

    public String getTodoType() {
        return todoType;
    }

    public void setTodoType(final String todoType) {
        this.todoType = todoType;
    }

    public String getTodoName() {
        return todoName;
    }

    public void setTodoName(final String todoName) {
        this.todoName = todoName;
    }

    public String getTodoDesc() {
        return todoDesc;
    }

    public void setTodoDesc(final String todoDesc) {
        this.todoDesc = todoDesc;
    }

    public String getTodoCode() {
        return todoCode;
    }

    public void setTodoCode(final String todoCode) {
        this.todoCode = todoCode;
    }

    /**
     * Same null check as getTodoGroup: an unset state throws instead of being returned.
     */
    public Integer getState() {
        if(this.state == null){
            throw new RuntimeException("state不能为null");
        }
        return state;
    }

    public void setState(final Integer state) {
        this.state = state;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public String getTodoMessageId() {
        return todoMessageId;
    }

    public void setTodoMessageId(final String todoMessageId) {
        this.todoMessageId = todoMessageId;
    }

    public Integer getIsSendMessage() {
        return isSendMessage;
    }

    public void setIsSendMessage(final Integer isSendMessage) {
        this.isSendMessage = isSendMessage;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(final String messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * Throws when columns is null, so a detail with no columns needs an empty list, not null, to
     * be read.
     */
    public List<ColumnsData> getColumns() {
        if(this.columns == null){
            throw new RuntimeException("columns不能为null");
        }
        return columns;
    }

    /**
     * Any list is stored, null included; the check runs only in the getter.
     */
    public void setColumns(final List<ColumnsData> columns) {
        this.columns = columns;
    }
}
