package com.calrenor.todo.handler;

import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.AssignUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.todo.entity.BusinessFields;
import com.calrenor.todo.entity.TodoItemLog;
import com.calrenor.todo.listener.ToDoEventObject;
import com.calrenor.todo.service.UumTodoItemLogService;
import com.calrenor.todo.service.handler.TodoItemAfterHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 用户待办操作日志: keeps one k_todo_item_log row per item and user. A created item gets a TODO
 * row per user, its step code being the item code of the event on this thread; completion marks
 * the process user's row DONE; revocation removes the item's rows.
 */
@Component
public class UumTodoItemAfterHandler implements TodoItemAfterHandler {

    /**
     * The event being handled on this thread, set by the create and complete listeners.
     */
    public static final ThreadLocal<ToDoEventObject> todoEventObjectThreadLocal = new ThreadLocal<>();

    @Autowired
    private UumTodoItemLogService uumTodoItemLogService;

    @Override
    public boolean support(String definition) {
        return true;
    }

    /**
     * Called with the item id first and the business id second.
     */
    @Override
    public void addTodoItem(String itemId, String businessId, AssignUser assignUser, TodoUser[] itemUsers,
                            BusinessFields[] businessFields) {
        ToDoEventObject eventObject = todoEventObjectThreadLocal.get();
        for (TodoUser todoUser : itemUsers) {
            TodoItemLog todoItemLog = new TodoItemLog();
            todoItemLog.setItemId(itemId);
            todoItemLog.setUserId(todoUser.getUserId());
            todoItemLog.setBusinessId(businessId);
            todoItemLog.setStepCode(eventObject.getItemCode());
            todoItemLog.setState(ItemState.TODO.getValue());
            uumTodoItemLogService.addTodoItemLog(todoItemLog);
        }
    }

    /**
     * Called with the item id first and the business id second.
     */
    @Override
    public void completeTodoItem(String itemId, String businessId, ProcessUser processUser) {
        uumTodoItemLogService.updateTodoItemLogState(itemId, processUser.getUserId(), ItemState.DONE.getValue());
    }

    @Override
    public void deleteTodoItem(TodoItem todoItem) {
        uumTodoItemLogService.deleteTodoItemLog(todoItem.getItemId());
    }
}
