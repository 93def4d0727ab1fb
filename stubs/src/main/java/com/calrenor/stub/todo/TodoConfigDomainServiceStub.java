// Stands in for the config part of the remote to-do service (TodoConfigDomainService), working
// in-process on k_todo_config with the project's TodoConfigFactory.
package com.calrenor.stub.todo;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.domain.todoconfig.entity.TodoConfig;
import com.calrenor.kduck.domain.todoconfig.repository.po.TodoConfigPo;
import com.calrenor.kduck.domain.todoconfig.service.TodoConfigDomainService;
import com.calrenor.kduck.domain.todoconfig.service.TodoConfigFactory;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * A config is found by item code and system code together; without both there is none. A config
 * added with an id keeps it. verifyConfigCode is true when no other config of the system uses the
 * code.
 */
@Service
public class TodoConfigDomainServiceStub extends DefaultService implements TodoConfigDomainService {

    private static final String CODE_TODO_CONFIG = "k_todo_config";

    private static final ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public String addTodoConfig(TodoConfig todoConfig) {
        TodoConfigPo todoConfigPo = toPo(todoConfig);
        return super.add(CODE_TODO_CONFIG, todoConfigPo, !StringUtils.hasText(todoConfig.getConfigId())).toString();
    }

    @Override
    public void updateTodoConfig(TodoConfig todoConfig) {
        super.update(CODE_TODO_CONFIG, toPo(todoConfig));
    }

    @Override
    public void deleteTodoConfig(String[] configIds) {
        super.delete(CODE_TODO_CONFIG, configIds);
    }

    @Override
    public TodoConfig getTodoConfig(String configId) {
        return super.getForBean(CODE_TODO_CONFIG, configId, this::toConfig);
    }

    @Override
    public List<TodoConfig> listTodoConfig(Page page) {
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef(CODE_TODO_CONFIG), new ValueMap());
        return super.listForBean(selectBuilder.build(), page, this::toConfig);
    }

    @Override
    public TodoConfig getTodoConfigByCode(String itemCode, String systemCode) {
        if (!StringUtils.hasText(itemCode) || !StringUtils.hasText(systemCode)) {
            return null;
        }
        return super.getForBean(selectByCode(itemCode, systemCode).build(), this::toConfig);
    }

    @Override
    public boolean verifyConfigCode(String configId, String code, String systemCode) {
        return super.listForBean(selectByCode(code, systemCode).build(), ValueMap::new).stream()
                .allMatch(row -> row.getValueAsString("configId").equals(configId));
    }

    @Override
    public void updateEnabled(String configId, boolean enabled) {
        TodoConfigPo todoConfigPo = new TodoConfigPo();
        todoConfigPo.setConfigId(configId);
        todoConfigPo.setIsEnabled(enabled);
        super.update(CODE_TODO_CONFIG, todoConfigPo);
    }

    @Override
    public void updateExpandParam(String configId, ValueMap expandParam) {
        ValueMap row = new ValueMap();
        row.put("configId", configId);
        row.put("systemCode", expandParam.getValueAsString("systemCode"));
        row.put("itemGroupName", expandParam.getValueAsString("itemGroupName"));
        super.update(CODE_TODO_CONFIG, row);
    }

    private SelectBuilder selectByCode(String itemCode, String systemCode) {
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef(CODE_TODO_CONFIG),
                ParamMap.create("itemCode", itemCode).set("systemCode", systemCode).toMap());
        selectBuilder.where().and("ITEM_CODE", ConditionType.EQUALS, "itemCode")
                .and("SYSTEM_CODE", ConditionType.EQUALS, "systemCode");
        return selectBuilder;
    }

    private TodoConfig toConfig(Map<String, Object> row) {
        TodoConfigPo todoConfigPo = new TodoConfigPo();
        todoConfigPo.putAll(row);
        return TodoConfigFactory.getTodoConfig(todoConfigPo);
    }

    private TodoConfigPo toPo(TodoConfig todoConfig) {
        TodoConfigPo todoConfigPo = new TodoConfigPo();
        todoConfigPo.setConfigId(todoConfig.getConfigId());
        todoConfigPo.setDescription(todoConfig.getDescription());
        todoConfigPo.setItemCode(todoConfig.getItemCode());
        todoConfigPo.setItemName(todoConfig.getItemName());
        todoConfigPo.setItemIcon(todoConfig.getItemIcon());
        todoConfigPo.setItemGroup(todoConfig.getItemGroup());
        todoConfigPo.setItemType(todoConfig.getItemType());
        todoConfigPo.setIsEnabled(todoConfig.getIsEnabled());
        try {
            todoConfigPo.setCustomField(objectMapper.writeValueAsString(todoConfig.getFields()));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
        todoConfigPo.put("systemCode", todoConfig.getSystemCode());
        todoConfigPo.put("itemGroupName", todoConfig.getItemGroupName());
        return todoConfigPo;
    }
}
