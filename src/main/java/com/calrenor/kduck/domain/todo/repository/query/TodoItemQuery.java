/*
 * Builds the paged to-do item query from a parameter map. Items are left-joined to their config
 * row by item code and system code, and every filter is bound to a named map key. An optional
 * assignee filter is added as a sub-select on the to-do user table. The item's own itemCode and
 * itemGroup columns are replaced by the config's itemCode and itemGroupName, the latter exposed as
 * itemGroup.
 */
package com.calrenor.kduck.domain.todo.repository.query;

import com.calrenor.kduck.dao.definition.BeanDefDepository;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.query.QueryCreator;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectConditionBuilder;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.service.TodoItemDomainService;
import com.calrenor.kduck.utils.BeanDefUtils;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class TodoItemQuery implements QueryCreator {

	@Override
	public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
		paramMap.put("activeItemStates", new Integer[] { ItemState.TODO.getValue(), ItemState.DONE.getValue() });
		BeanEntityDef todoItem = beanDefDepository.getEntityDef(TodoItemDomainService.CODE_TODO_ITEM);
		BeanEntityDef todoConfig = beanDefDepository.getEntityDef("k_todo_config");
		SelectBuilder selectBuilder =  new SelectBuilder(paramMap);
		selectBuilder.bindFields("item", BeanDefUtils.excludeField(todoItem.getFieldList(), new String[]{"itemCode", "itemGroup"}))
				.bindFields("config", BeanDefUtils.includeField(todoConfig.getFieldList(), new String[]{"itemCode", "itemGroupName"}));
		selectBuilder.bindAliasField("config", BeanDefUtils.getByAttrName(todoConfig.getFieldList(), "itemGroupName"), "itemGroup");

		// The left join keeps items that have no matching config row; their config fields,
		// including itemGroup, come back null.
		selectBuilder.from("item", todoItem)
				.leftJoinOn("config", todoConfig, "itemCode")
				.andOn("item.system_code", ConditionType.EQUALS, "${config.system_code}");

		SelectConditionBuilder select = selectBuilder.where()
				.and("config.item_group_name", ConditionType.CONTAINS, "itemGroup")
				.and("item.item_name", ConditionType.CONTAINS, "itemName")
				.and("item.item_id", ConditionType.EQUALS, "itemId")
				.and("item.field_info", ConditionType.CONTAINS, "fieldInfo")
				.and("item.item_type", ConditionType.EQUALS, "itemType")
				.and("item.business_id", ConditionType.EQUALS, "businessId")
				.and("item.process_user_id", ConditionType.EQUALS, "processUserId")
				.and("item.process_user", ConditionType.CONTAINS, "processUser")
				.and("item.field_info", ConditionType.CONTAINS, "fieldInfo")
				.and("item.item_state", ConditionType.IN, "activeItemStates")
				.and("item.item_number", ConditionType.CONTAINS, "itemNumber")
				.and("item.system_code", ConditionType.IN, "systemCode")
				.and("item.ASSIGN_DATE", ConditionType.GREATER_OR_EQUALS, "assignDateStart")
				.and("item.ASSIGN_DATE", ConditionType.LESS_OR_EQUALS, "assignDateEnd")
				.and("item.item_id", ConditionType.NOT_IN, "excludeIds");
		if(paramMap.get("containsIds") != null){
			select.groupBegin("item.item_state", ConditionType.EQUALS, "itemState")
					.or("item.item_id", ConditionType.IN, "containsIds")
					.groupEnd();
		}else{
			select.and("item.item_state", ConditionType.EQUALS, "itemState");
		}

		//如果待办人不为空
		if (paramMap.get("todoUserId") != null || paramMap.get("todoUser") != null) {
			BeanEntityDef todoUserEntity = beanDefDepository.getEntityDef(TodoItemDomainService.CODE_TODO_USER);
			SelectBuilder selectSubBuilder = new SelectBuilder(todoUserEntity, paramMap);
			selectSubBuilder.bindFields("", BeanDefUtils.includeField(todoUserEntity.getFieldList(), new String[]{"itemId"}));
			selectSubBuilder.where().and("user_id", ConditionType.EQUALS, "todoUserId")
					.and("user_name", ConditionType.CONTAINS, "todoUser");
			select.and("item_id", ConditionType.IN, selectSubBuilder.build());
		}

		// Lowest item_state value comes first, and within one state the most recently assigned
		// item comes first.
		select.orderBy()
				.asc("item_state")
				.desc("assign_date");

		return selectBuilder.build();
	}
}
