package com.calrenor.todo.service.handler;

import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.AssignUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.todo.entity.BusinessFields;
import com.calrenor.todo.service.TodoItemHandler;

/**
 * 对应这些事件的回调实现
 */
public interface TodoItemAfterHandler extends TodoItemHandler {

    /**
     * 完成用户任务
     * @param itemId 用户任务id
     */
    void completeTodoItem(String itemId, String businessId, ProcessUser processUser);


    /**
     * 根据当前事项ID及业务ID，生成一条待办
     */
    void addTodoItem(String itemId, String businessId, AssignUser assignUser, TodoUser[] itemUsers,
                     BusinessFields[] businessFields);

    /**
     * 删除用户任务
     */
    void deleteTodoItem(TodoItem todoItem);


}
