/*
 * Builds the paged query of archived to-do items in k_todo_item_history from the parameter map of
 * the history list. Every filter is bound to a named map key and left out when its value is empty.
 * The user filter is a sub-select on the to-do user table, whose rows stay after archiving.
 */
package com.calrenor.todo.history.query;

import com.calrenor.kduck.dao.definition.BeanDefDepository;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.query.QueryCreator;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectConditionBuilder;
import com.calrenor.kduck.domain.todo.service.TodoItemDomainService;
import com.calrenor.kduck.utils.BeanDefUtils;
import com.calrenor.todo.history.service.TodoItemHistoryService;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class TodoItemHistoryQuery implements QueryCreator {

	@Override
	public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
		BeanEntityDef history = beanDefDepository.getEntityDef(TodoItemHistoryService.CODE_TODO_ITEM_HISTORY);
		SelectBuilder selectBuilder = new SelectBuilder(history, paramMap);
		SelectConditionBuilder select = selectBuilder.where()
				.and("item_group", ConditionType.CONTAINS, "itemGroup")
				.and("item_type", ConditionType.EQUALS, "itemType")
				.and("item_state", ConditionType.EQUALS, "itemState")
				.and("field_info", ConditionType.CONTAINS, "fieldInfo")
				.and("item_number", ConditionType.CONTAINS, "itemNumber")
				.and("system_code", ConditionType.IN, "systemCode")
				.and("item_name", ConditionType.CONTAINS, "itemName")
				.and("ASSIGN_DATE", ConditionType.GREATER_OR_EQUALS, "assignDateStart")
				.and("ASSIGN_DATE", ConditionType.LESS_OR_EQUALS, "assignDateEnd");

		if (paramMap.get("todoUserId") != null) {
			BeanEntityDef todoUserEntity = beanDefDepository.getEntityDef(TodoItemDomainService.CODE_TODO_USER);
			SelectBuilder selectSubBuilder = new SelectBuilder(todoUserEntity, paramMap);
			selectSubBuilder.bindFields("", BeanDefUtils.includeField(todoUserEntity.getFieldList(), new String[]{"itemId"}));
			selectSubBuilder.where().and("user_id", ConditionType.EQUALS, "todoUserId");
			select.and("item_id", ConditionType.IN, selectSubBuilder.build());
		}

		// The most recently assigned item comes first.
		select.orderBy().desc("assign_date");
		return selectBuilder.build();
	}
}
