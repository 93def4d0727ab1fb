package com.calrenor.todo.web.model;

public class ChangeTodoStateModel {
    private String todoID;
    private Integer state;

    public String getTodoID() {
        return todoID;
    }

    public void setTodoID(String todoID) {
        this.todoID = todoID;
    }

    public Integer getState() {
        if(state == null){
            throw new RuntimeException("state不能为null");
        }
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
