/*
 * Declares the to-do config operations: adding, changing, deleting, reading by id, paged listing,
 * enabling and extended parameters. Configs are found by the pair of item code and system code, so
 * the same item code may appear in different systems.
 */
package com.calrenor.kduck.domain.todoconfig.service;

import com.calrenor.kduck.domain.todoconfig.entity.TodoConfig;
import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;

import java.util.List;

/**
 * verifyConfigCode checks a code only against the other configs of one system, keeping
 * getTodoConfigByCode down to a single match.
 */
@ProxyService(serviceName = "todoConfig")
public interface TodoConfigDomainService {

	/**
	 * 新增待办配置
	 *
	 * @return 待办配置id
	 */
	String addTodoConfig(TodoConfig todoConfig);

	/**
	 * 修改待办配置
	 */
	void updateTodoConfig(TodoConfig todoConfig);

	/**
	 * 通过id删除待办配置
	 */
	void deleteTodoConfig(String[] configIds);

	/**
	 * 通过id获得待办配置
	 */
	TodoConfig getTodoConfig(String configId);

	/**
	 * 分页获得待办配置列表
	 */
	List<TodoConfig> listTodoConfig(Page page);

	/**
	 * 根据待办编码和系统编码获得唯一的待办配置, 没有时为null
	 */
	TodoConfig getTodoConfigByCode(String itemCode, String systemCode);

	/**
	 * 检查待办编码在该系统中是否未被其他配置使用
	 */
	boolean verifyConfigCode(String configId, String code, String systemCode);

	/**
	 * 启用或禁用待办配置
	 */
	void updateEnabled(String configId, boolean enabled);

	/**
	 * 更新扩展参数(systemCode, itemGroupName)
	 */
	void updateExpandParam(String configId, ValueMap expandParam);
}
