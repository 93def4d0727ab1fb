package com.calrenor.todo.entity;

import com.calrenor.kduck.domain.todo.entity.TodoItem;

import org.springframework.beans.BeanUtils;

/**
 * A to-do item as the business side hands it out: a copy of the domain item.
 */
public class BusinessTodoItem extends TodoItem {

    public BusinessTodoItem(TodoItem todoItem) {
        BeanUtils.copyProperties(todoItem, this);
    }
}
