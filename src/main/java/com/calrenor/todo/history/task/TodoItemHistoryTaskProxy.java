package com.calrenor.todo.history.task;

import com.calrenor.kduck.remote.annotation.ProxyService;

@ProxyService(serviceName = "todoItemHistoryTaskProxy")
public interface TodoItemHistoryTaskProxy {

    void historyTask();
}
