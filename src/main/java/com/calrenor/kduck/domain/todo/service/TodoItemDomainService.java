package com.calrenor.kduck.domain.todo.service;

import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.domain.todo.repository.po.TodoItemPo;
import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.Page;

import java.util.Date;
import java.util.List;
import java.util.Map;

@ProxyService(serviceName = "todo")
public interface TodoItemDomainService {
	String CODE_TODO_ITEM = "K_TODO_ITEM";
	String CODE_TODO_USER = "K_TODO_USER";

	/**
	 * 新增待办事项
	 * 
	 * @param todoItem
	 *            待办事项对象
	 * @return 待办事项id
	 */
	String addTodoItem(TodoItem todoItem);

	/**
	 * 修改待办事项
	 * 
	 * @param todoItem
	 *            待办事项对象
	 */
	void updateTodoItem(TodoItem todoItem);

	/**
	 * 
	 * @Title: updateTodoItemState   
	 * @Description: 根据待办事项id和状态获得对应事项在指定的状态下完成待办,处理人姓名等信息，更新处理时间
	 * @param itemId	待办事项id
	 * @param user	待办处理人信息
	 * @param date	待办处理时间
	 * @param state	待办事项处理后的状态
	 */
	void updateTodoItemState(String itemId, ProcessUser user, Date date, ItemState state);

	/**
	 * 通过id删除待办事项
	 * 
	 * @param itemIds
	 *            待办事项的id列表
	 */
	void deleteTodoItem(String[] itemIds);

	/**
	 * 通过id获得待办事项
	 * 
	 * @param itemId
	 *            待办事项id
	 */
	TodoItem getTodoItem(String itemId);

	/**
	 * 获得待办事项列表
	 * 
	 * @param paramMap
	 *            查询参数
	 * @param pageable
	 *            分页信息
	 */
	List<TodoItem> listTodoItem(Map paramMap, Page pageable);

	/**
	 * 新增待办人
	 * 
	 * @param itemId
	 *            待办事项id
	 * @param todoUser
	 *            待办人列表
	 */
	void addTodoUser(String itemId, TodoUser[] todoUser);

	/**
	 * 为待办事项删除待办人
	 * 
	 * @param itemId
	 *            待办事项id
	 * @param userId
	 *            待办人id列表
	 */
	void deleteTodoUser(String itemId, String[] userId);

	/**
	 * 获得待办事项的个数
	 * 
	 * @param userId
	 *            待办人id
	 * @param state
	 *            待办事项状态
	 **/
	long getTodoItemCount(String userId, ItemState state);

	/**
	 * 获得历史待办事项
	 * 
	 * @param state
	 *            待办事项状态
	 * @param count
	 *            列表规定数目
	 */
	List<TodoItemPo> listHistoryTodoItem(ItemState state, int count);

	void updateTodoUser(String itemId, TodoUser[] todoUser);

	void updateTodoBpmState(String businessId, String bpmState);
}
