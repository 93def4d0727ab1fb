package com.calrenor.todo.service;

import java.util.List;

/**
 * 消息表*
 */
public interface TodoMessageService {

    String TABLE_CODE = "k_todo_message";

    void addTodoMessage(TodoMessage todoMessage);

    void updateTodoMessage(TodoMessage todoMessage,String configId);

    void deleteTodoMessage(String configId);

    TodoMessage getTodoMessage(String configId);

    List<TodoMessage> listTodoMessage(String[] configIds);

}
