package com.calrenor.todo.web.model;

import java.util.List;

public class UpdateTodoModel {

    // 待办分组ID
    private String todoGroup;
    // 待办类型
    private String todoType;
    // 待办名称
    private String todoName;
    // 待办描述
    private String todoDesc;
    // 待办事项代码
    private String todoCode;
    // 状态
    private Integer state;
    // 待办事项图标
    private String icon;

    /**
     * Column descriptions; the list itself is not checked and may be null.
     */
    private List<ColumnsData>  columns;
    // 待办编号
    private String todoId;

    /**
     * Identifier of an associated message record; its getter performs no null check.
     */
    private String todoMessageId;

    // 是否开启消息
    private Integer isSendMessage;

    // 消息编码
    private String messageCode;

    public String getTodoGroup() {
        // Reading the group is required here, while SaveTodoModel returns a null group without
        // complaint.
        if(todoGroup == null){
            throw new RuntimeException("todoGroup不能为null");
        }
        return todoGroup;
    }

    public void setTodoGroup(String todoGroup) {
        this.todoGroup = todoGroup;
    }

    public String getTodoType() {
        if(todoType == null){
            throw new RuntimeException("todoType不能为null");
        }
        return todoType;
    }

    public void setTodoType(String todoType) {
        this.todoType = todoType;
    }

    public String getTodoName() {
        if(todoName == null){
            throw new RuntimeException("todoName不能为null");
        }
        return todoName;
    }

    public void setTodoName(String todoName) {
        this.todoName = todoName;
    }

    public String getTodoDesc() {
        return todoDesc;
    }

    public void setTodoDesc(String todoDesc) {
        this.todoDesc = todoDesc;
    }

    public String getTodoCode() {
        if(todoCode == null){
            throw new RuntimeException("todoCode不能为null");
        }
        return todoCode;
    }

    public void setTodoCode(String todoCode) {
        this.todoCode = todoCode;
    }

    public Integer getState() {
        // State is unchecked and may be null.
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ColumnsData> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsData> columns) {
        this.columns = columns;
    }

    public String getTodoId() {
        if(todoId == null){
            throw new RuntimeException("todoId不能为null");
        }
        return todoId;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public String getTodoMessageId() {
        return todoMessageId;
    }

    public void setTodoMessageId(String todoMessageId) {
        this.todoMessageId = todoMessageId;
    }

    public Integer getIsSendMessage() {
        // Unlike SaveTodoModel, the message flag has no null check here, so callers reading it
        // must handle null.
        return isSendMessage;
    }

    public void setIsSendMessage(Integer isSendMessage) {
        this.isSendMessage = isSendMessage;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
