package com.calrenor.todo.web.json;

import java.util.Date;
import java.util.List;

public class GetTodoListByManagerResponse {

    private String icon;

    private String todoName;

    private String todoType;

    private String todoGroup;

    private String todoCode;

    private String assigned;

    private Date assignedDate;

    private String todoUser;

    private String agent;

    private String handlerUser;

    private Date handlerDate;

    /**
     * The element type is ColumsData, the same as in GetMyTodoListResponse.
     */
    private List<ColumsData> colums;

    private Integer state;

    private List<OptBtListData> optBtList;

    public GetTodoListByManagerResponse() {}

    public GetTodoListByManagerResponse(final String icon,final String todoName,final String todoType,final String todoGroup,final String todoCode,final String assigned,final Date assignedDate,final String todoUser,final String agent,final String handlerUser,final Date handlerDate,final List<ColumsData> colums,final Integer state,final List<OptBtListData> optBtList) {
        this.icon = icon;
        this.todoName = todoName;
        this.todoType = todoType;
        this.todoGroup = todoGroup;
        this.todoCode = todoCode;
        this.assigned = assigned;
        this.assignedDate = assignedDate;
        this.todoUser = todoUser;
        this.agent = agent;
        this.handlerUser = handlerUser;
        this.handlerDate = handlerDate;
        this.colums = colums;
        this.state = state;
        this.optBtList = optBtList;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public String getTodoName() {
        if(this.todoName == null){
            throw new RuntimeException("todoName不能为null");
        }
        return todoName;
    }

    public void setTodoName(final String todoName) {
        this.todoName = todoName;
    }

    public String getTodoType() {
        if(this.todoType == null){
            throw new RuntimeException("todoType不能为null");
        }
        return todoType;
    }

    public void setTodoType(final String todoType) {
        this.todoType = todoType;
    }

    public String getTodoGroup() {
        return todoGroup;
    }

    public void setTodoGroup(final String todoGroup) {
        this.todoGroup = todoGroup;
    }

    public String getTodoCode() {
        return todoCode;
    }

    public void setTodoCode(final String todoCode) {
        this.todoCode = todoCode;
    }

    public String getAssigned() {
        return assigned;
    }

    public void setAssigned(final String assigned) {
        this.assigned = assigned;
    }

    public Date getAssignedDate() {
        return assignedDate;
    }

    public void setAssignedDate(final Date assignedDate) {
        this.assignedDate = assignedDate;
    }

    public String getTodoUser() {
        return todoUser;
    }

    public void setTodoUser(final String todoUser) {
        this.todoUser = todoUser;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(final String agent) {
        this.agent = agent;
    }

    public String getHandlerUser() {
        return handlerUser;
    }

    public void setHandlerUser(final String handlerUser) {
        this.handlerUser = handlerUser;
    }

    public Date getHandlerDate() {
        return handlerDate;
    }

    public void setHandlerDate(final Date handlerDate) {
        this.handlerDate = handlerDate;
    }

    public List<ColumsData> getColums() {
        return colums;
    }

    public void setColums(final List<ColumsData> colums) {
        this.colums = colums;
    }

    /**
     * No null check here, unlike getState in the personal and detail responses, so null is
     * returned as it is.
     */
    public Integer getState() {
        return state;
    }

    public void setState(final Integer state) {
        this.state = state;
    }

    public List<OptBtListData> getOptBtList() {
        return optBtList;
    }

    public void setOptBtList(final List<OptBtListData> optBtList) {
        this.optBtList = optBtList;
    }
}
