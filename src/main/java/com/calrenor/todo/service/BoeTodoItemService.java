package com.calrenor.todo.service;

import com.calrenor.kduck.domain.todo.entity.TodoItem;

/**
 * 用户待办系统接口
 */
public interface BoeTodoItemService {

    /**
     * 创建用户任务
     */
    void create(TodoItem todoItem, String definition);

    /**
     * 完成用户任务
     */
    void update(TodoItem todoItem, String definition);

    /**
     * 删除用户任务
     */
    void delete(TodoItem todoItem);


}
