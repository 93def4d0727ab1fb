package com.calrenor.todo.service;

import java.util.List;

/**
 * 消息表*
 */
public interface TodoMessageService {

    String TABLE_CODE = "k_todo_message";

    void addTodoMessage(TodoMessage todoMessage);

    void updateTodoMessage(TodoMessage todoMessage,String todoMessageId);

    void deleteTodoMessage(String todoMessageId);

    TodoMessage getTodoMessage(String todoMessageId);

    List<TodoMessage> listTodoMessage(String[] todoMessage);

}
