package com.calrenor.todo.entity;

import com.calrenor.kduck.domain.todoconfig.entity.TodoConfig;
import com.calrenor.kduck.domain.todoconfig.entity.valueobject.CustomField;
import com.calrenor.todo.service.TodoMessage;

/**
 * A to-do config together with its notice message, either of which may be null. With no config
 * (none matched the codes) the delegating getters throw NullPointerException.
 */
public class BusinessTodoConfig {

    private final TodoConfig todoConfig;

    private final TodoMessage todoMessage;

    public BusinessTodoConfig(TodoConfig todoConfig, TodoMessage todoMessage) {
        this.todoConfig = todoConfig;
        this.todoMessage = todoMessage;
    }

    public TodoConfig getTodoConfig() {
        return todoConfig;
    }

    public TodoMessage getTodoMessage() {
        return todoMessage;
    }

    public String getConfigId() {
        return todoConfig.getConfigId();
    }

    public CustomField[] getFields() {
        return todoConfig.getFields();
    }

    public String getItemCode() {
        return todoConfig.getItemCode();
    }

    public String getItemIcon() {
        return todoConfig.getItemIcon();
    }

    public String getItemName() {
        return todoConfig.getItemName();
    }

    public String getItemGroup() {
        return todoConfig.getItemGroup();
    }

    public String getItemType() {
        return todoConfig.getItemType();
    }
}
