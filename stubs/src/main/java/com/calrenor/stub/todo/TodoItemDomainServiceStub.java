// Stands in for the remote to-do service "todo" (TodoItemDomainService), working in-process on
// K_TODO_ITEM and K_TODO_USER with the project's TodoItemFactory and TodoItemQuery.
package com.calrenor.stub.todo;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.calrenor.kduck.dao.sqlbuilder.DeleteBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.dao.sqlbuilder.UpdateBuilder;
import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.domain.todo.repository.po.TodoItemPo;
import com.calrenor.kduck.domain.todo.repository.po.TodoUserPo;
import com.calrenor.kduck.domain.todo.repository.query.TodoItemQuery;
import com.calrenor.kduck.domain.todo.service.TodoItemDomainService;
import com.calrenor.kduck.domain.todo.service.TodoItemFactory;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.utils.BeanDefUtils;
import com.calrenor.todo.history.service.TodoItemHistoryService;
import com.calrenor.uum.proxy.service.TodoItemNumberProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * An item keeps its users twice: as the todo_user JSON on K_TODO_ITEM (with scopeId and
 * itemNumber) and as one K_TODO_USER row each (for the user filters). A new item without a number
 * gets one from TodoItemNumberProxy. The bpm state is updated on every item of the business id
 * given, which is what all callers pass. listHistoryTodoItem gives up to count items of the state
 * that are not yet in k_todo_item_history.
 */
@Service
public class TodoItemDomainServiceStub extends DefaultService implements TodoItemDomainService {

    private static final ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    private TodoItemNumberProxy todoItemNumberProxy;

    @Override
    public String addTodoItem(TodoItem todoItem) {
        if (!StringUtils.hasText(todoItem.getItemNumber())) {
            todoItem.setItemNumber(todoItemNumberProxy.getSerialNumber());
        }
        TodoItemPo todoItemPo = TodoItemFactory.getTodoItemPo(todoItem);
        super.add(CODE_TODO_ITEM, todoItemPo, !StringUtils.hasText(todoItem.getItemId()));
        todoItem.setItemId(todoItemPo.getItemId());
        addTodoUserRows(todoItem.getItemId(), todoItem.getTodoUsers());
        return todoItem.getItemId();
    }

    @Override
    public void updateTodoItem(TodoItem todoItem) {
        TodoItemPo todoItemPo = TodoItemFactory.getTodoItemPo(todoItem);
        // An item read through TodoItemFactory holds only the operations of its current state,
        // so the stored operations stay as they are
        todoItemPo.remove("operateInfo");
        super.update(CODE_TODO_ITEM, todoItemPo);
    }

    @Override
    public void updateTodoItemState(String itemId, ProcessUser user, Date date, ItemState state) {
        TodoItemPo todoItemPo = new TodoItemPo();
        todoItemPo.setItemId(itemId);
        todoItemPo.setItemState(state.getValue());
        todoItemPo.setProcessDate(date);
        if (user != null) {
            todoItemPo.setProcessUserId(user.getUserId());
            todoItemPo.setProcessUser(user.getUserName());
        }
        super.update(CODE_TODO_ITEM, todoItemPo);
    }

    @Override
    public void deleteTodoItem(String[] itemIds) {
        super.delete(CODE_TODO_USER, "itemId", itemIds);
        super.delete(CODE_TODO_ITEM, itemIds);
    }

    @Override
    public TodoItem getTodoItem(String itemId) {
        TodoItemPo todoItemPo = super.getForBean(CODE_TODO_ITEM, itemId, TodoItemPo::new);
        return todoItemPo == null ? null : TodoItemFactory.getTodoItem(todoItemPo);
    }

    @Override
    public List<TodoItem> listTodoItem(Map paramMap, Page pageable) {
        Map<String, Object> params = new HashMap<>(paramMap);
        List<TodoItemPo> list = super.listForBean(super.getQuery(TodoItemQuery.class, params), pageable, TodoItemPo::new);
        return TodoItemFactory.getTodoItemList(list);
    }

    @Override
    public void addTodoUser(String itemId, TodoUser[] todoUser) {
        TodoItem todoItem = getTodoItem(itemId);
        List<TodoUser> users = new ArrayList<>(Arrays.asList(todoItem.getTodoUsers() == null ? new TodoUser[0] : todoItem.getTodoUsers()));
        users.addAll(Arrays.asList(todoUser));
        writeTodoUserJson(itemId, users.toArray(new TodoUser[0]));
        addTodoUserRows(itemId, todoUser);
    }

    @Override
    public void deleteTodoUser(String itemId, String[] userId) {
        TodoItem todoItem = getTodoItem(itemId);
        List<String> removed = Arrays.asList(userId);
        writeTodoUserJson(itemId, Arrays.stream(todoItem.getTodoUsers() == null ? new TodoUser[0] : todoItem.getTodoUsers())
                .filter(u -> !removed.contains(u.getUserId())).toArray(TodoUser[]::new));
        DeleteBuilder deleteBuilder = new DeleteBuilder(super.getEntityDef(CODE_TODO_USER),
                ParamMap.create("itemId", itemId).set("userIds", userId).toMap());
        deleteBuilder.where("ITEM_ID", ConditionType.EQUALS, "itemId").and("USER_ID", ConditionType.IN, "userIds");
        super.executeUpdate(deleteBuilder.build());
    }

    @Override
    public long getTodoItemCount(String userId, ItemState state) {
        throw new UnsupportedOperationException("not called by this service");
    }

    @Override
    public List<TodoItemPo> listHistoryTodoItem(ItemState state, int count) {
        BeanEntityDef historyDef = super.getEntityDef(TodoItemHistoryService.CODE_TODO_ITEM_HISTORY);
        SelectBuilder archived = new SelectBuilder(historyDef, new HashMap<>());
        archived.bindFields("", BeanDefUtils.includeField(historyDef.getFieldList(), "itemId"));
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef(CODE_TODO_ITEM),
                ParamMap.create("itemState", state.getValue()).toMap());
        selectBuilder.where().and("ITEM_STATE", ConditionType.EQUALS, "itemState")
                .and("ITEM_ID", ConditionType.NOT_IN, archived.build())
                .orderBy().asc("PROCESS_DATE");
        Page page = new Page();
        page.setPageSize(count);
        return super.listForBean(selectBuilder.build(), page, TodoItemPo::new);
    }

    @Override
    public void updateTodoUser(String itemId, TodoUser[] todoUser) {
        throw new UnsupportedOperationException("not called by this service");
    }

    /**
     * Called with a business id by every caller, so it updates all items of that business.
     */
    @Override
    public void updateTodoBpmState(String businessId, String bpmState) {
        ValueMap param = new ValueMap();
        param.put("bpmState", bpmState);
        param.put("businessIdValue", businessId);
        UpdateBuilder updateBuilder = new UpdateBuilder(super.getEntityDef(CODE_TODO_ITEM), param);
        updateBuilder.where().and("BUSINESS_ID", ConditionType.EQUALS, "businessIdValue");
        super.executeUpdate(updateBuilder.build());
    }

    private void writeTodoUserJson(String itemId, TodoUser[] todoUsers) {
        TodoItemPo todoItemPo = new TodoItemPo();
        todoItemPo.setItemId(itemId);
        try {
            todoItemPo.setTodoUser(objectMapper.writeValueAsString(todoUsers));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
        super.update(CODE_TODO_ITEM, todoItemPo);
    }

    private void addTodoUserRows(String itemId, TodoUser[] todoUsers) {
        for (TodoUserPo todoUserPo : TodoItemFactory.getTodoUserPoList(itemId, todoUsers)) {
            super.add(CODE_TODO_USER, todoUserPo);
        }
    }
}
