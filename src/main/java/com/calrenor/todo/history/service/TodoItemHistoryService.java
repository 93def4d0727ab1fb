/*
 * Contract for storing, checking and listing archived to-do items, all addressed through one
 * entity code.
 */
package com.calrenor.todo.history.service;

import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;

import java.util.List;

/**
 * 待办事项历史
 */
public interface TodoItemHistoryService {

    /**
     * Entity code of the history table definition, used by every add, existence check and query.
     */
    String CODE_TODO_ITEM_HISTORY = "k_todo_item_history";

    /**
     * 批量待办历史
     * @param todoItemHistories
     */
    void batchAddTodoItemHistory(List<TodoItemHistory> todoItemHistories);

    boolean existsTodoItemHistory(String itemId);

    List<TodoItemHistory> listTodoItemHistory(ValueMap param, Page page);


}
