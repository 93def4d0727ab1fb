package com.calrenor.todo.listener;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.domain.todo.entity.valueobject.AssignUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.event.EventListener;
import com.calrenor.todo.service.BusinessTodoItemService;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TodoHandoverEventListener implements EventListener<ToDoEventObject> {
    private final Log logger = LogFactory.getLog(getClass());

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private BusinessTodoItemService todoItemService;

    @Override
    public String eventCode() {
        return "HANDOVER_TODO";
    }

    @Override
    public void onEvent(ToDoEventObject eventObject) {
        AssignUser assignUser = new AssignUser();
        assignUser.setUserId(eventObject.getAssignUserId());
        assignUser.setUserName(eventObject.getAssignUser());

        TodoUser[] todoUsers = null;
        if (eventObject.getTodoUser() != null) {
            try {
                todoUsers = objectMapper.readValue((eventObject.getTodoUser()), TodoUser[].class);
            } catch (IOException e) {
                throw new RuntimeException("转换待办用户字段发生异常，json=" + eventObject.getTodoUser(), e);
            }
        } else {
            todoUsers = new TodoUser[]{};
        }
        // The item id is passed on without any null or empty check, unlike in the revoke listener.
        todoItemService.updateTodoUser(eventObject.getItemId(), todoUsers);
        logger.info("待办移交");
    }
}
