package com.calrenor.todo.web.model;

import java.util.List;

public class SaveTodoModel {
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

    private List<ColumnsData>  columns;
    // 待办编号
    private String todoId;

    /**
     * Optional here, unlike in UpdateTodoModel, where reading the group throws when it is null.
     */
    private String todoGroup;

    // 是否开启消息
    private Integer isSendMessage;

    // 消息编码
    private String messageCode;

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

    /**
     * Unchecked, so a missing state reaches callers as null.
     */
    public Integer getState() {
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
        return todoId;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public String getTodoGroup() {
        return todoGroup;
    }

    public void setTodoGroup(String todoGroup) {
        this.todoGroup = todoGroup;
    }

    public Integer getIsSendMessage() {
        // The message flag must be present even when no message is wanted, whereas messageCode
        // stays optional and is not checked against it.
        if(isSendMessage == null){
            throw new RuntimeException("isSendMessage不能为null");
        }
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
