package com.calrenor.kduck.domain.todo.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.AssignUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.CustomFieldValue;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.domain.todo.repository.po.TodoItemPo;
import com.calrenor.kduck.domain.todo.repository.po.TodoUserPo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TodoItemFactory {
	/**
	 * One static mapper is shared by all calls; Jackson mappers may be used concurrently once
	 * configured, and this one is never reconfigured.
	 */
	private static ObjectMapper objectMapper = new ObjectMapper();

	private TodoItemFactory() {
	}

	/**
	 * A null JSON column leaves the matching array unset on the entity rather than empty.
	 */
	public static TodoItem getTodoItem(TodoItemPo todoItemPo) {
		TodoItem todoItem = new TodoItem();
		String todoUserJson = todoItemPo.getTodoUser();
		if (todoUserJson != null) {
			try {
				TodoUser[] todoUsers = objectMapper.readValue(todoUserJson, TodoUser[].class);
				todoItem.setTodoUsers(todoUsers);
			} catch (IOException e) {
				throw new RuntimeException("创建待办事项待办人时发生json转换错误", e);
			}
		}
		String fieldInfoJson = todoItemPo.getFieldInfo();
		String operateInfoJson = todoItemPo.getOperateInfo();
		if (fieldInfoJson != null) {
			try {
				CustomFieldValue[] fields = objectMapper.readValue(fieldInfoJson, CustomFieldValue[].class);
				todoItem.setFieldValues(fields);
			} catch (IOException e) {
				throw new RuntimeException("创建业务字段时发生json转换错误", e);
			}
		}
		// The state is parsed before the operations because filtering them needs it.
		ItemState itemState = ItemState.valueOf(todoItemPo.getItemState());
		if (operateInfoJson != null) {
			try {
				List<FunctionOperate> functionOperates = new ArrayList<>();
				FunctionOperate[] operates = objectMapper.readValue(operateInfoJson, FunctionOperate[].class);
				for(FunctionOperate functionOperate  : operates){
					// Keeps only operations valid in the current state: of three stored operations
					// where only one has this state, the entity gets one.
					if(functionOperate.hasThisState(itemState)){
						functionOperates.add(functionOperate);
					}
				}
				// When the column is present but nothing matches, the result is an empty array,
				// not null.
				todoItem.setOperates(functionOperates.toArray(new FunctionOperate[0]));
			} catch (IOException e) {
				throw new RuntimeException("创建功能操作待办人时发生json转换错误", e);
			}
		}

		// Both user objects are always created, even when the ids and names are null, so entities
		// built here always carry assign and process user objects.
		todoItem.setAssignUser(new AssignUser(todoItemPo.getAssignUserId(), todoItemPo.getAssignUser()));
		todoItem.setAssignDate(todoItemPo.getAssignDate());
		todoItem.setProcessUser(new ProcessUser(todoItemPo.getProcessUserId(), todoItemPo.getProcessUser()));
		todoItem.setProcessDate(todoItemPo.getProcessDate());

		todoItem.setItemId(todoItemPo.getItemId());
		todoItem.setItemName(todoItemPo.getItemName());
		todoItem.setItemIcon(todoItemPo.getItemIcon());
		todoItem.setItemCode(todoItemPo.getItemCode());
		todoItem.setItemGroup(todoItemPo.getItemGroup());
		todoItem.setItemType(todoItemPo.getItemType());
		todoItem.setState(itemState);
		todoItem.setBusinessId(todoItemPo.getBusinessId());
		// These four come from the row's value map; the write side puts systemCode, itemNumber and
		// bpmState under the same keys.
		todoItem.setBpmState(todoItemPo.getValueAsString("bpmState"));
		todoItem.setScopeId(todoItemPo.getValueAsString("scopeId"));
		todoItem.setSystemCode(todoItemPo.getValueAsString("systemCode"));
		todoItem.setItemNumber(todoItemPo.getValueAsString("itemNumber"));
		
		return todoItem;
	}

	public static TodoItemPo getTodoItemPo(TodoItem item) {
		TodoItemPo todoItemPo = new TodoItemPo();
		if (!(item.getTodoUsers() == null || item.getTodoUsers().length <= 0)) {
			try {
				String todoUsers = objectMapper.writeValueAsString(item.getTodoUsers());
				todoItemPo.setTodoUser(todoUsers);
			} catch (IOException e) {
				throw new RuntimeException("创建待办事项Po待办人时发生json转换错误", e);
			}
		}

		String fields = null;
		if (!(item.getFieldValues() == null || item.getFieldValues().length <= 0)) {
			try {
				fields = objectMapper.writeValueAsString(item.getFieldValues());
			} catch (IOException e) {
				throw new RuntimeException("创建业务字段Po待办人时发生json转换错误", e);
			}
		}
		todoItemPo.setFieldInfo(fields);

		String operates = null;
		if (!(item.getOperates() == null || item.getOperates().length <= 0)) {
			try {
				// Writes the entity's current operations, so an entity built by getTodoItem and
				// saved back keeps only the operations that matched its state when read.
				operates = objectMapper.writeValueAsString(item.getOperates());
			} catch (IOException e) {
				throw new RuntimeException("创建功能操作Po待办人时发生json转换错误", e);
			}
		}
		todoItemPo.setOperateInfo(operates);

		AssignUser assignUser = item.getAssignUser();
		if (assignUser != null) {
			todoItemPo.setAssignUserId(assignUser.getUserId());
			todoItemPo.setAssignUser(assignUser.getUserName());
		}

		ProcessUser processUser = item.getProcessUser();
		if (processUser != null) {
			todoItemPo.setProcessUserId(processUser.getUserId());
			todoItemPo.setProcessUser(processUser.getUserName());
		}

		todoItemPo.setAssignDate(item.getAssignDate());
		todoItemPo.setProcessDate(item.getProcessDate());

		todoItemPo.setItemId(item.getItemId());
		todoItemPo.setItemName(item.getItemName());
		todoItemPo.setItemIcon(item.getItemIcon());
		todoItemPo.setItemCode(item.getItemCode());
		todoItemPo.setItemGroup(item.getItemGroup());
		todoItemPo.setItemType(item.getItemType());
		// The state must be set; a null state throws NullPointerException here.
		todoItemPo.setItemState(item.getState().getValue());
		todoItemPo.setBusinessId(item.getBusinessId());
		todoItemPo.put("systemCode", item.getSystemCode());
		todoItemPo.put("itemNumber", item.getItemNumber());
		todoItemPo.put("bpmState", item.getBpmState());
		return todoItemPo;
	}

	public static List<TodoItem> getTodoItemList(List<TodoItemPo> todoItemPo) {
		List<TodoItem> todoItemList = new ArrayList<>();
		for (TodoItemPo itemPo : todoItemPo) {
			todoItemList.add(getTodoItem(itemPo));
		}
		return todoItemList;
	}

	/**
	 * Only userId and userName are copied into each row, all tied to the given item id; null or
	 * empty input gives an immutable empty list.
	 */
	public static List<TodoUserPo> getTodoUserPoList(String itemId, TodoUser[] todoUsers) {
		if (todoUsers == null || todoUsers.length == 0) {
			return Collections.emptyList();
		} else {
			List<TodoUserPo> list = new ArrayList<>();
			for (TodoUser todoUser : todoUsers) {
				TodoUserPo todoUserPo = new TodoUserPo();
				todoUserPo.setItemId(itemId);
				todoUserPo.setUserId(todoUser.getUserId());
				todoUserPo.setUserName(todoUser.getUserName());
				list.add(todoUserPo);
			}
			return list;
		}
	}
}
