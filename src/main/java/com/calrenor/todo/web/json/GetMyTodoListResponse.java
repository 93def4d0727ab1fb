/*
 * Holds one row of the caller's own to-do list as returned by getMyTodoList: item identity,
 * display data, the assignment and handling people and dates, extra column data, state and
 * operation buttons. Its getters and setters are plain, except that getState throws when state was
 * never set. So any reader of the bean, a JSON serializer included, fails on a row without a
 * state. scopeId, systemCode and itemNumber mirror the filter arguments of getMyTodoList.
 */
package com.calrenor.todo.web.json;

import java.util.Date;
import java.util.List;

public class GetMyTodoListResponse {

    private String itemId;

    private String icon;

    private String todoName;

    private String todoType;

    private String todoGroup;

    private String assigned;

    private Date assignedDate;

    private Date handlerDate;

    private String handlerUser;

    private String todoUser;

    private String agent;

    /**
     * The element type is ColumsData, spelled as it stands, not the ColumnsData used by
     * GetTodoInfoResponse.
     */
    private List<ColumsData> colums;

    private Integer state;

    private List<OptBtListData> optBtList;

    /**
     * These accessors sit above the fields they use; the fields are declared further down the
     * class.
     */
    public String getScopeId() {
        return scopeId;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    /**
     * scopeId, systemCode and itemNumber come last in the all-arguments constructor, after
     * optBtList.
     */
    private String scopeId;

    private String systemCode;

    private  String itemNumber;

    /**
     * The no-argument constructor leaves state null, so getState throws until setState is called.
     */
    public GetMyTodoListResponse() {}

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public GetMyTodoListResponse(final String itemId,final String icon, final String todoName, final String todoType, final String todoGroup, final String assigned, final Date assignedDate, final Date handlerDate, final String handlerUser, final String todoUser, final String agent, final List<ColumsData> colums,final Integer state,final List<OptBtListData> optBtList,
                                 final String scopeId,final String systemCode,final String itemNumber) {
        this.itemId = itemId;
        this.icon = icon;
        this.todoName = todoName;
        this.todoType = todoType;
        this.todoGroup = todoGroup;
        this.assigned = assigned;
        this.assignedDate = assignedDate;
        this.handlerDate = handlerDate;
        this.handlerUser = handlerUser;
        this.todoUser = todoUser;
        this.agent = agent;
        this.colums = colums;
        this.state = state;
        this.optBtList = optBtList;
        this.scopeId = scopeId;
        this.systemCode = systemCode;
        this.itemNumber = itemNumber;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public String getTodoName() {
        return todoName;
    }

    public void setTodoName(final String todoName) {
        this.todoName = todoName;
    }

    public String getTodoType() {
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

    public Date getHandlerDate() {
        return handlerDate;
    }

    public void setHandlerDate(final Date handlerDate) {
        this.handlerDate = handlerDate;
    }

    public String getHandlerUser() {
        return handlerUser;
    }

    public void setHandlerUser(final String handlerUser) {
        this.handlerUser = handlerUser;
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

    public List<ColumsData> getColums() {
        return colums;
    }

    public void setColums(final List<ColumsData> colums) {
        this.colums = colums;
    }

    /**
     * A null state raises a RuntimeException rather than returning null, so any caller or
     * serializer reading an unset row fails here.
     */
    public Integer getState() {
        if(this.state == null){
            throw new RuntimeException("state不能为null");
        }
        return state;
    }

    /**
     * The setter takes null without complaint; the check runs only on reading.
     */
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
