package com.calrenor.todo.history.service.impl;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.utils.BeanDefUtils;
import com.calrenor.todo.history.query.TodoItemHistoryQuery;
import com.calrenor.todo.history.service.TodoItemHistory;
import com.calrenor.todo.history.service.TodoItemHistoryService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class TodoItemHistoryImpl extends DefaultService implements TodoItemHistoryService {

    @Override
    public void batchAddTodoItemHistory(List<TodoItemHistory> todoItemHistories) {

        super.batchAdd(CODE_TODO_ITEM_HISTORY, todoItemHistories.toArray(new Map[0]),false);
    }

    @Override
    public boolean existsTodoItemHistory(String itemId) {
        BeanEntityDef entityDef = super.getEntityDef(CODE_TODO_ITEM_HISTORY);
        // The bound parameter is named itemId, and the condition below refers to it by that name,
        // so both strings must change together.
        SelectBuilder builder = new SelectBuilder(ParamMap.create("itemId",itemId).toMap());
        // Selects only the itemId field, because the caller needs to know only whether a row
        // exists.
        builder.bindFields("", BeanDefUtils.includeField(entityDef.getFieldList(), "itemId"));
        builder.from("", entityDef)
                .where()
                .and("ITEM_ID", ConditionBuilder.ConditionType.EQUALS,"itemId");
        // True when at least one row matches; several matching rows still give a single true.
        return !CollectionUtils.isEmpty(super.list(builder.build()));
    }

    @Override
    public List<TodoItemHistory> listTodoItemHistory(ValueMap paramMap, Page page){

        QuerySupport query = super.getQuery(TodoItemHistoryQuery.class, paramMap);
        return super.listForBean(query, page, TodoItemHistory::new);
    }


}
