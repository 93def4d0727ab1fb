package com.calrenor.todo.service.impl;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.todo.service.TodoMessage;
import com.calrenor.todo.service.TodoMessageService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 代办通知
 */
@Service
public class TodoMessageServiceImpl extends DefaultService implements TodoMessageService {

    @Override
    public void addTodoMessage(TodoMessage todoMessage) {
        super.add("k_todo_message", todoMessage);
    }

    /**
     * 如果是新增则进行新增，否则修改通知
     *
     * @param todoMessage
     * @param configId
     */
    @Override
    public void updateTodoMessage(TodoMessage todoMessage, String configId) {
        todoMessage.setConfigId(configId);
        // An empty message id marks a new message. Otherwise the row is found by its configId
        // rather than by its own id.
        if (StringUtils.isEmpty(todoMessage.getTodoMessageId())) {
            this.addTodoMessage(todoMessage);
        } else {
            super.update("k_todo_message", "configId", todoMessage);
        }
    }

    @Override
    public void deleteTodoMessage(String configId) {
        // Removes every row carrying this configId.
        super.delete("k_todo_message", "configId", new String[]{configId});
    }

    @Override
    public TodoMessage getTodoMessage(String configId) {
        return super.getForBean("k_todo_message",
                "configId",
                configId, TodoMessage::new);
    }

    /**
     * 根据配置id列表返回通知配置
     * @param configIds
     * @return TodoMessage 列表
     */
    @Override
    public List<TodoMessage> listTodoMessage(String[] configIds) {
        // The array is bound as configIds and used as an IN list on CONFIG_ID; listTodoConfig only
        // calls this with at least one id.
        Map<String, Object> map = ParamMap.create("configIds", configIds).toMap();
        BeanEntityDef def = getEntityDef("k_todo_message");
        SelectBuilder builder = new SelectBuilder(def, map);
        builder.where("CONFIG_ID", ConditionBuilder.ConditionType.IN, "configIds");
        return super.listForBean(builder.build(), TodoMessage::new);
    }
}
