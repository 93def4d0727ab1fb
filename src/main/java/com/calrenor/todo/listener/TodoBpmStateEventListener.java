package com.calrenor.todo.listener;

import com.calrenor.kduck.domain.todo.service.TodoItemDomainService;
import com.calrenor.kduck.event.EventListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class TodoBpmStateEventListener implements EventListener<ToDoEventObject> {

    @Autowired
    private TodoItemDomainService todoItemDomainService;

    @Override
    public String eventCode() {
        return "BPM_STATE_TODO";
    }

    @Override
    public void onEvent(ToDoEventObject eventObject) {
        String businessId = eventObject.getBusinessId();
        String bpmState = eventObject.getBpmState();
        // Both values must be non-empty, meaning neither null nor "". If either is missing, the
        // event is dropped silently and nothing is written.
        if (StringUtils.isEmpty(businessId) || StringUtils.isEmpty(bpmState)) {
            return;
        }
        todoItemDomainService.updateTodoBpmState(businessId,bpmState);
    }
}
