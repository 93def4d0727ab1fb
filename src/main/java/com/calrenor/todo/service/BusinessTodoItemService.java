package com.calrenor.todo.service;

import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.AssignUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.service.Page;
import com.calrenor.todo.entity.BusinessFields;
import com.calrenor.todo.entity.BusinessTodoItem;
import com.calrenor.todo.listener.ToDoEventObject;

import java.util.List;
import java.util.Map;

public interface BusinessTodoItemService {
    /**
     * 完成事项
     */
    void completeTodoItemOne(String itemId, String userId,String userName);

    /**
     * 创建事项
     * @param assignUser 当前事项的导向。供给具体待办实现者回填数据
     * @param itemUsers 当前事项的相关用户
     * @param businessFields 当前事项业务字段
     */
    void addTodoItem(String itemCode, String businessId,
                     AssignUser assignUser, TodoUser[] itemUsers, BusinessFields[] businessFields, FunctionOperate[] functionOperates);

    /**
     * 创建事项
     * @param assignUser 当前事项的导向。供给具体待办实现者回填数据
     * @param itemUsers 当前事项的相关用户
     * @param businessFields 当前事项业务字段
     */
    void addTodoItem(ToDoEventObject eventObject,
                     AssignUser assignUser, TodoUser[] itemUsers, BusinessFields[] businessFields, FunctionOperate[] functionOperates);

    /**
     * 创建事项
     * @param assignUser 当前事项的导向。供给具体待办实现者回填数据
     * @param itemUsers 当前事项的相关用户
     * @param businessFields 当前事项业务字段
     * @param extra 此参数会传递到handler中的extra属性中
     */
    void addTodoItem(String itemCode, String businessId,
                     AssignUser assignUser, TodoUser[] itemUsers, BusinessFields[] businessFields, FunctionOperate[] functionOperates,
                     Map<String, String> extra);

    /**
     * 完成事项
     */
    void completeTodoItem(ToDoEventObject eventObject, ProcessUser processUser);

    /**
     * 删除事项
     * @param itemIds 事项id, 必须属于同一taskId
     */
    void deleteTodoItem(String[] itemIds);

    /**
     * 根据业务id 删除事项
     * @param businessIds 业务id
     */
    void deleteTodoByBizIds(String[] businessIds);


    /**
     * params is a raw Map of query filters; page supplies paging for the result list.
     */
    List<BusinessTodoItem> listBusinessTodoItem(Map params, Page page);

    /**
     * 添加事项成员
     */
    void addTodoUser(String itemId, TodoUser[] itemUsers);

    /**
     * 删除事项成员
     */
    void deleteTodoUser(String itemId, String[] userIds);

    /**
     * 转办
     */
    void delegateTodoItem(String itemCode, String itemId, TodoUser[] todoUsers, BusinessFields[] businessFields);


    /**
     * 获取未处理的待办信息
     */
    List<TodoItem> getNoHandleInfo(String userId);

    /*
    * 根据itemId获取用户任务
    * */
    BusinessTodoItem getTodoItemByItemId(String itemId);

    /**
     * Replaces or adjusts the users of one item by itemId, unlike addTodoUser which only adds and
     * deleteTodoUser which only removes.
     */
    void updateTodoUser(String itemId, TodoUser[] itemUsers);
}
