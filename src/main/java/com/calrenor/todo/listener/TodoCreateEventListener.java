package com.calrenor.todo.listener;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.domain.todo.entity.valueobject.AssignUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.domain.todo.service.TodoItemDomainService;
import com.calrenor.kduck.event.EventListener;
import com.calrenor.todo.entity.BusinessFields;
import com.calrenor.todo.handler.UumTodoItemAfterHandler;
import com.calrenor.todo.service.BusinessTodoItemService;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class TodoCreateEventListener implements EventListener<ToDoEventObject> {
    private static final Logger log = LoggerFactory.getLogger(TodoCreateEventListener.class);
    private final Log logger = LogFactory.getLog(getClass());

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private BusinessTodoItemService todoItemService;

    @Autowired
    private TodoItemDomainService todoItemDomainService;

    @Override
    public String eventCode() {
        return "CREATE_TODO";
    }

    @Override
    public void onEvent(ToDoEventObject eventObject) {
        try {
            log.info("jdoe-test-create");
            AssignUser assignUser = new AssignUser();
            assignUser.setUserId(eventObject.getAssignUserId());
            assignUser.setUserName(eventObject.getAssignUser());

            // A null JSON string becomes an empty array, so addTodoItem always receives non-null
            // arrays; business fields and operations below follow the same rule. An empty string
            // is not null and still goes to Jackson.
            TodoUser[] todoUsers = null;
            if (eventObject.getTodoUser() != null) {
                try {
                    todoUsers = objectMapper.readValue((eventObject.getTodoUser()), TodoUser[].class);
                } catch (IOException e) {
                    // Jackson's IOException is checked, so it is wrapped as a RuntimeException
                    // carrying the raw JSON, and the outer catch then wraps it once more.
                    throw new RuntimeException("转换待办用户字段发生异常，json=" + eventObject.getTodoUser(), e);
                }
            } else {
                todoUsers = new TodoUser[]{};
            }

            BusinessFields[] businessFields = null;
            if (eventObject.getBusinessFields() != null) {
                try {
                    businessFields = objectMapper.readValue((eventObject.getBusinessFields()), BusinessFields[].class);
                } catch (IOException e) {
                    throw new RuntimeException("转换待办业务字段发生异常，json=" + eventObject.getBusinessFields(), e);
                }
            } else {
                businessFields = new BusinessFields[]{};
            }

            FunctionOperate[] functionOperates = null;
            if (eventObject.getOperateInfo() != null) {
                try {
                    functionOperates = objectMapper.readValue((eventObject.getOperateInfo()), FunctionOperate[].class);
                } catch (IOException e) {
                    throw new RuntimeException("转换待办操作字段发生异常，json=" + eventObject.getOperateInfo(), e);
                }
            } else {
                functionOperates = new FunctionOperate[]{};
            }

            // This is set only after all three parses succeed, so a malformed JSON field leaves
            // the holder untouched for this event.
            UumTodoItemAfterHandler.todoEventObjectThreadLocal.set(eventObject);

            todoItemService.addTodoItem(eventObject, assignUser, todoUsers, businessFields, functionOperates);
            String businessId = eventObject.getBusinessId();
            String bpmState = eventObject.getBpmState();
            // The item has already been added here, so a missing id or state skips only the state
            // update and the log line.
            if (StringUtils.isEmpty(businessId) || StringUtils.isEmpty(bpmState)) {
                return;
            }
            todoItemDomainService.updateTodoBpmState(businessId, bpmState);
            logger.info("待办新增");
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw new RuntimeException("TodoCreateEventListener--新增待办报错:itemId=" + eventObject.getItemId() + ",json=" + JSON.toJSONString(eventObject), e);
        }
    }
}
