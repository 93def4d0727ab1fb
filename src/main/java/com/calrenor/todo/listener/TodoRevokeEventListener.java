package com.calrenor.todo.listener;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.event.EventListener;
import com.calrenor.todo.service.BusinessTodoItemService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class TodoRevokeEventListener implements EventListener<ToDoEventObject> {
    private final Log logger = LogFactory.getLog(getClass());

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private BusinessTodoItemService todoItemService;

    @Override
    public String eventCode() {
        return "REVOKE_TODO";
    }

    @Override
    public void onEvent(ToDoEventObject eventObject) {
        // A null event or an empty item id is ignored without logging, so only a non-empty id
        // reaches the delete.
        if (eventObject == null || StringUtils.isEmpty(eventObject.getItemId())) {
            return;
        }
        todoItemService.deleteTodoItem(new String[]{eventObject.getItemId()});
        logger.info("待办撤销");
    }
}
