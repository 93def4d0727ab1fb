package com.calrenor.todo.listener;

import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.service.TodoItemDomainService;
import com.calrenor.kduck.event.EventListener;
import com.calrenor.todo.handler.UumTodoItemAfterHandler;
import com.calrenor.todo.service.BusinessTodoItemService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class TodoCompleteEventListener implements EventListener<ToDoEventObject> {
    private final Log logger = LogFactory.getLog(getClass());

    @Autowired
    private BusinessTodoItemService todoItemService;

    @Autowired
    private TodoItemDomainService todoItemDomainService;

    @Override
    public String eventCode() {
        return "COMPLETE_TODO";
    }

    @Override
    public void onEvent(ToDoEventObject eventObject) {
        // The event goes on the handler's static holder before completion, so it is already set
        // when completeTodoItem runs. This method does not clear it afterwards.
        UumTodoItemAfterHandler.todoEventObjectThreadLocal.set(eventObject);

        ProcessUser processUser = new ProcessUser();
        processUser.setUserId(eventObject.getProcessUserId());
        processUser.setUserName(eventObject.getProcessUser());

        todoItemService.completeTodoItem(eventObject, processUser);
        String businessId = eventObject.getBusinessId();
        String bpmState = eventObject.getBpmState();
        // Completion has already happened by this point, so an empty id or state skips only the
        // state update and the log line.
        if (StringUtils.isEmpty(businessId)||StringUtils.isEmpty(bpmState)){
            return;
        }
        todoItemDomainService.updateTodoBpmState(businessId,bpmState);
        logger.info("待办完成");
    }
}
