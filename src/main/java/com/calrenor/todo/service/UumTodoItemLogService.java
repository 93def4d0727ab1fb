package com.calrenor.todo.service;

import com.calrenor.kduck.service.ValueMap;
import com.calrenor.todo.entity.TodoItemLog;

import java.util.List;

/**
 * 用户代办操作日志*
 */
public interface UumTodoItemLogService {
    /**
     * Table that holds the log rows, the same one QueryTodoItemLog selects from.
     */
    String TABLE_CODE ="k_todo_item_log";
    void addTodoItemLog(ValueMap valueMap);

    void updateTodoItemLog(ValueMap valueMap);

    /**
     * Sets the state of log rows matched by itemId and userId.
     */
    void updateTodoItemLogState(String itemId, String userId, Integer state);

    void deleteTodoItemLog(String itemId);

    List<TodoItemLog> listTodoItemLog(TodoItemLog todoItemLog);
}
