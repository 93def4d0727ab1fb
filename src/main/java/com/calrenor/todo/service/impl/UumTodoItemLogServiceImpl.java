/*
 * Stores and reads to-do item log rows in the "k_todo_item_log" table, and holds no state of its
 * own beyond the injected DefaultService. Add and update pass the caller's ValueMap straight
 * through. The state change builds its own parameter map and a conditional update. Delete and list
 * work by item id and by an example bean.
 */
package com.calrenor.todo.service.impl;

import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.UpdateBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.todo.entity.TodoItemLog;
import com.calrenor.todo.query.QueryTodoItemLog;
import com.calrenor.todo.service.UumTodoItemLogService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UumTodoItemLogServiceImpl implements UumTodoItemLogService {

	/**
	 * Spring injects this shared service; every method depends on it and sends all table access
	 * through it.
	 */
	@Autowired
	private DefaultService defaultService;

	@Override
	public void addTodoItemLog(ValueMap todoItemLog) {
		// The map's keys must match the attribute names of the k_todo_item_log entity definition,
		// because the map goes to DefaultService as it is.
		defaultService.add("k_todo_item_log", todoItemLog);
	}

	@Override
	public void updateTodoItemLog(ValueMap todoItemLog) {
		defaultService.update("k_todo_item_log", todoItemLog);
	}

	@Override
	public void updateTodoItemLogState(String itemId, String userId, Integer state) {
		// The same map supplies the values that are written and the values the WHERE clause binds
		// to, so its keys must stay as they are.
		ValueMap param = new ValueMap();
		param.put("itemId", itemId);
		param.put("userId", userId);
		param.put("state", state);
		// handleTime is always set from the server clock at the moment of the call, so any handle
		// time the caller has is ignored.
		param.put("handleTime", new Date());
		// The entity definition is looked up by table name, so the builder can map attribute names
		// to columns.
		UpdateBuilder updateBuilder = new UpdateBuilder(defaultService.getEntityDef("k_todo_item_log"), param);
		// conditions bind to the "itemId" and "userId" entries of param
		updateBuilder.where().and("ITEM_ID", ConditionBuilder.ConditionType.EQUALS, "itemId")
				.and("USER_ID", ConditionBuilder.ConditionType.EQUALS, "userId");
		// A pair that matches no row updates nothing and raises no error here.
		defaultService.executeUpdate(updateBuilder.build());
	}

	@Override
	public void deleteTodoItemLog(String itemId) {
		// Rows match on itemId alone, so the log rows of every user for that item go.
		defaultService.delete("k_todo_item_log", "itemId", new String[] { itemId });
	}

	@Override
	public List<TodoItemLog> listTodoItemLog(TodoItemLog todoItemLog) {
		return defaultService.listForBean(defaultService.getQuery(QueryTodoItemLog.class, todoItemLog),TodoItemLog::new);
	}
}
