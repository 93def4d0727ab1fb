package com.calrenor.todo.service.impl;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.domain.todo.entity.TodoItem;
import com.calrenor.kduck.domain.todo.entity.valueobject.AssignUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.CustomFieldValue;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;
import com.calrenor.kduck.domain.todo.repository.po.TodoItemPo;
import com.calrenor.kduck.domain.todo.repository.po.TodoUserPo;
import com.calrenor.kduck.domain.todo.repository.query.TodoItemQuery;
import com.calrenor.kduck.domain.todo.service.TodoItemDomainService;
import com.calrenor.kduck.domain.todo.service.TodoItemFactory;
import com.calrenor.kduck.domain.todoconfig.entity.valueobject.CustomField;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.push.service.BoeMobileMsgPushService;
import com.calrenor.todo.entity.BusinessFields;
import com.calrenor.todo.entity.BusinessTodoConfig;
import com.calrenor.todo.entity.BusinessTodoItem;
import com.calrenor.todo.handler.UumTodoItemAfterHandler;
import com.calrenor.todo.listener.ToDoEventObject;
import com.calrenor.todo.service.BoeTodoItemService;
import com.calrenor.todo.service.BusinessTodoItemService;
import com.calrenor.todo.service.TodoConfigService;
import com.calrenor.todo.service.handler.TodoItemAfterHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 描述:处理业务代办
 */
@Service
public class BusinessTodoItemServiceImpl extends DefaultService implements BusinessTodoItemService {
    /**
     * Logger keyed to the runtime class, so a subclass would log under its own name.
     */
    private final Log logger = LogFactory.getLog(this.getClass());

    @Autowired
    private TodoItemDomainService todoItemDomainService;

    @Autowired
    private TodoConfigService todoConfigService;
    @Autowired
    private BoeTodoItemService boeTodoItemService;
    @Autowired
    private BoeMobileMsgPushService boeMobileMsgPushService;
    /**
     * With required=false the list stays null when no handler beans exist, which is why every loop
     * below checks for null and empty before iterating.
     */
    @Autowired(required = false)
    private List<TodoItemAfterHandler> todoItemAfterHandlers;

    private static final List<String> STEP_CODE = new ArrayList<String>() {{
        add("DB-DJHJDZBK051");
        add("DB-DJHJDZBK151");
        add("DB-DJHJDZBK271");
        add("DZB-DJHJCHANGEWY051");
        add("DZB-DJHJCHANGEWY151");
        add("DZB-DJHJCHANGEWY271");
    }};

    /**
     * 完成代办:用于代办推送
     * @param processUser
     */
    @Override
    public void completeTodoItem(ToDoEventObject eventObject, ProcessUser processUser) {
        TodoItem todoItem = getTodoItemById(eventObject.getItemId(),ItemState.TODO.getValue());
        logger.info(String.format("完成待办：itemCode=%s , itemId=%s, todoItem是否为null=%s", eventObject.getItemCode(), eventObject.getItemId(), todoItem == null));
        if (todoItem != null) {
            //更新为完成状态
            this.todoItemDomainService.updateTodoItemState(todoItem.getItemId(), processUser, new Date(), ItemState.DONE);
            //获取代办配置
            BusinessTodoConfig todoConfig = this.todoConfigService.getTodoConfigByCode(todoItem.getItemCode(), todoItem.getSystemCode());

            // This reload must come after updateTodoItemState: it filters on DONE, so running it
            // earlier would return null and the third-party update would receive no item.
            TodoItem item = getTodoItemById(eventObject.getItemId(),ItemState.DONE.getValue());
            item.setBpmState(eventObject.getBpmState());//bpm状态
            item.setProcessUser(processUser);//审批用户信息
            //更新第三方待办
            boeTodoItemService.update(item, todoConfig.getTodoConfig().getItemGroupName());
            //代办完成后续操作
            if (todoItemAfterHandlers != null && !todoItemAfterHandlers.isEmpty()) {
                // Every handler whose support() accepts the code is called, not just the first, in
                // the order of the injected list.
                for (TodoItemAfterHandler handler : todoItemAfterHandlers) {
                    if (handler.support(todoItem.getItemCode())) {
                        handler.completeTodoItem(todoItem.getItemId(), todoItem.getBusinessId(), processUser);
                    }
                }
            }
        }
    }

    /**
     * 非抢占式代办完成，提交第一步后需要将流程下所有待办标记完成状态
     * @param itemId
     */
    @Override
    public void completeTodoItemOne(String itemId,String userId,String userName) {
        TodoItem todoItem = getTodoItemById(itemId,ItemState.TODO.getValue());
        logger.error(String.format("完成非抢占式的单个待办：itemId=%s, userId=%s", itemId, userId));
        if (todoItem != null) {
            //获取代办配置
            BusinessTodoConfig todoConfig = this.todoConfigService.getTodoConfigByCode(todoItem.getItemCode(), todoItem.getSystemCode());

            // Loaded without a state filter and marked DONE on the in-memory copy only; nothing
            // here writes the state back, and only the third-party update receives it.
            TodoItem item = getTodoItemByIdOne(itemId);
            // With no event object available, the bpm state is set to the fixed value "COMPLETED".
            item.setBpmState("COMPLETED");//完成状态
            item.setProcessUser(new ProcessUser(userId, userName));//审批用户信息
            //更新第三方待办
            boeTodoItemService.update(item, todoConfig.getTodoConfig().getItemGroupName());
            logger.error("单个待办完成,itemId: " + itemId);
        }
    }

    private TodoItem getTodoItemById(String itemId,Integer itemState) {
        Map<String,Object> paramMap = ParamMap.create("itemId",itemId).set("itemState",itemState).toMap();
        QuerySupport query = super.getQuery(TodoItemQuery.class,paramMap);
        TodoItemPo itemPo = super.getForBean(query,TodoItemPo::new);
        if(itemPo == null)
            return null;

        return TodoItemFactory.getTodoItem(itemPo);
    }
    /**
     * 如果是非抢占式代办：完成待办，提交后需要将另外一条存在非抢占式流程下的所有代办状态更新
     * @param itemId
     * @return 状态设为完成的代办对象
     */
    private TodoItem getTodoItemByIdOne(String itemId) {
        // Same lookup as getTodoItemById but with no state filter, so an item in any state is
        // returned.
        Map<String,Object> paramMap = ParamMap.create("itemId",itemId).toMap();
        QuerySupport query = super.getQuery(TodoItemQuery.class,paramMap);
        TodoItemPo itemPo = super.getForBean(query,TodoItemPo::new);
        if(itemPo == null)
            return null;
        // Only the persistent object is changed, before conversion; nothing is saved to the
        // database.
        itemPo.setItemState(ItemState.DONE.getValue());

        return TodoItemFactory.getTodoItem(itemPo);
    }

    /**
     * 新增代办
     * @param itemCode 代办编码
     * @param businessId 代办业务id，表示用于唯一确定某条业务数据
     * @param assignUser 任务分配人
     * @param todoUsers 代办用户，即获取待办数据的人，可以为多个用户
     * @param businessFields 业务字段
     * @param functionOperates 操作
     */
    @Transactional
    @Override
    public void addTodoItem(String itemCode, String businessId, AssignUser assignUser, TodoUser[] todoUsers, BusinessFields[] businessFields, FunctionOperate[] functionOperates) {

        // The event object must already be on this thread's thread-local; if it is absent, get()
        // returns null and the configuration lookup below fails with a NullPointerException.
        ToDoEventObject toDoEventObject = UumTodoItemAfterHandler.todoEventObjectThreadLocal.get();
        //根据代办编码、系统编码获取配置
        BusinessTodoConfig todoConfig = todoConfigService.getTodoConfigByCode(itemCode, toDoEventObject.getSystemCode());
        //构建待办对象
        TodoItem todoItem = getTodoItem(null, todoConfig, businessId, assignUser, todoUsers, businessFields, functionOperates);
        //新增代办
        todoItemDomainService.addTodoItem(todoItem);
        //处理之后的业务逻辑
        if (todoItemAfterHandlers != null && !todoItemAfterHandlers.isEmpty()) {
            // Handlers run before the third-party create. A runtime exception from a handler stops
            // the create and, under @Transactional, rolls back the insert above.
            for (TodoItemAfterHandler handler : todoItemAfterHandlers) {
                if (handler.support(todoItem.getItemCode())) {
                    handler.addTodoItem(todoItem.getItemId(), todoItem.getBusinessId(), assignUser, todoUsers, businessFields);
                }
            }
        }
        //新增第三方代办
        boeTodoItemService.create(todoItem, todoConfig.getTodoConfig().getItemGroupName());
    }

    /**
     * 新增代办，messageParam 暂未使用
     */
    @Transactional
    @Override
    public void addTodoItem(String itemCode, String businessId, AssignUser assignUser, TodoUser[] todoUsers,
                            BusinessFields[] businessFields, FunctionOperate[] functionOperates,
                            Map<String, String> messageParam) {
        // This overload only stores the item: no handlers run and nothing is created on the
        // third-party platform.
        ToDoEventObject toDoEventObject = UumTodoItemAfterHandler.todoEventObjectThreadLocal.get();
        //根据代办编码、系统编码获取配置
        BusinessTodoConfig todoConfig = todoConfigService.getTodoConfigByCode(itemCode, toDoEventObject.getSystemCode());
        //构建待办对象
        TodoItem todoItem = getTodoItem(null, todoConfig, businessId, assignUser, todoUsers, businessFields, functionOperates);
        //新增代办
        todoItemDomainService.addTodoItem(todoItem);
    }

    /**
     * 新增代办，一般用于代办对接启动流程后，存在步骤变动需要新增代办的情况
     * @param eventObject 业务事件对象
     * @param assignUser 任务分配人
     * @param todoUsers 代办用户，即获取待办数据这，可以为多个用户
     * @param businessFields 业务字段
     * @param functionOperates 操作
     */
    @Transactional
    @Override
    public void addTodoItem(ToDoEventObject eventObject, AssignUser assignUser, TodoUser[] todoUsers, BusinessFields[] businessFields, FunctionOperate[] functionOperates) {

        // The item code comes from the eventObject parameter, but the system code comes from the
        // thread-local object; the two need not be the same instance.
        ToDoEventObject toDoEventObject = UumTodoItemAfterHandler.todoEventObjectThreadLocal.get();
        //根据代办编码、系统编码获取配置
        BusinessTodoConfig todoConfig = todoConfigService.getTodoConfigByCode(eventObject.getItemCode(), toDoEventObject.getSystemCode());
        //构建待办对象
        TodoItem todoItem = getTodoItem(eventObject.getItemId(),todoConfig, eventObject.getBusinessId(), assignUser, todoUsers, businessFields, functionOperates);

        String itemCode = eventObject.getItemCode();
        String itemName = eventObject.getItemName();
        // For the six STEP_CODE entries and the two fixed codes below, the event's item name
        // overrides the configured name that getTodoItem set. Every other code keeps the
        // configured name.
        if (STEP_CODE.contains(itemCode)) {
            todoItem.setItemName(itemName);
        }

        if ("DZB-DELAYHJ02".equals(itemCode)) {
            todoItem.setItemName(itemName);
        }
        if ("DZB-SJSECCHANGE02".equals(itemCode)) {
            todoItem.setItemName(itemName);
        }

        // The bpm state and system code are set before the domain insert, so the stored item has
        // the system code its later completion looks the config up by.
        todoItem.setBpmState(eventObject.getBpmState());//bpm状态
        todoItem.setSystemCode(toDoEventObject.getSystemCode());
        //新增代办
        todoItemDomainService.addTodoItem(todoItem);

        //新增第三方代办
        boeTodoItemService.create(todoItem, todoConfig.getTodoConfig().getItemGroupName());
        //调用统一推送接口给app推送消息
        boeMobileMsgPushService.push(todoItem);
        //处理之后的业务逻辑
        if (todoItemAfterHandlers != null && !todoItemAfterHandlers.isEmpty()) {
            // Here handlers run after the third-party create and the push, the reverse of the
            // order in the first overload.
            for (TodoItemAfterHandler handler : todoItemAfterHandlers) {
                if (handler.support(todoItem.getItemCode())) {
                    handler.addTodoItem(todoItem.getItemId(), todoItem.getBusinessId(), assignUser, todoUsers, businessFields);
                }
            }
        }
    }

    /**
     * 删除代办
     * @param itemIds 待办id列表
     */
    @Transactional
    @Override
    public void deleteTodoItem(String[] itemIds) {
        // All ids share one transaction, so a runtime exception on any id rolls back the state
        // changes already made for earlier ids.
        for (String itemId : itemIds) {
            //更新代办状态为删除
            this.todoItemDomainService.updateTodoItemState(itemId, null, new Date(), ItemState.DELETED);
            // Loaded after the state update, so the third-party delete and the handlers see the
            // item as it stands at that point.
            TodoItem todoItem = getTodoItem(itemId);
            //删除第三方代办
            boeTodoItemService.delete(todoItem);
            //处理代办删除后的业务逻辑
            if (todoItemAfterHandlers != null && !todoItemAfterHandlers.isEmpty()) {
                for (TodoItemAfterHandler handler : todoItemAfterHandlers) {
                    if (handler.support(todoItem.getItemCode())) {
                        handler.deleteTodoItem(todoItem);
                    }
                }
            }
        }
    }

    private TodoItem getTodoItem(String itemId) {
        // Reads K_TODO_ITEM directly by primary key with no state filter, so done and deleted
        // items are returned as well.
        TodoItemPo itemPo = super.getForBean("K_TODO_ITEM", itemId, TodoItemPo::new);
        return TodoItemFactory.getTodoItem(itemPo);
    }

    /**
     * 根据业务id删除代办
     * @param businessIds 代办业务id，表示用于唯一确定某条业务数据
     */
    @Override
    public void deleteTodoByBizIds(String[] businessIds) {
        // 根据业务id获取待办状态的todo 再根据id删除
        List<String> itemIds = new ArrayList<>();
        for (String businessId : businessIds) {
            Map<String, Object> map = ParamMap.create().set("businessId", businessId).set("itemState", ItemState.TODO.getValue()).toMap();
            List<TodoItem> todoItems = todoItemDomainService.listTodoItem(map, null);
            todoItems.stream().map(TodoItem::getItemId).forEach(itemIds::add);
        }
        if (!itemIds.isEmpty()) {
            deleteTodoItem(itemIds.toArray(new String[0]));
        }
    }

    @Override
    public List<BusinessTodoItem> listBusinessTodoItem(Map paramMap, Page page) {
        List<TodoItem> todoItems = this.todoItemDomainService.listTodoItem(paramMap, page);
        // Each domain item is wrapped one-to-one, keeping the order of the list from the domain
        // service.
        return todoItems.stream().map(p -> new BusinessTodoItem(p)).collect(Collectors.toList());
    }

    /**
     * 构建代办对象
     *
     * @param itemId           代办id，为空时生成新id
     * @param todoConfig       代办配置
     * @param businessId       代办业务id，表示用于唯一确定某条业务数据
     * @param assignUser       任务分配人
     * @param todoUsers        代办用户，即获取待办数据的人，可以为多个用户
     * @param businessFields   业务字段
     * @param functionOperates 操作
     */
    private TodoItem getTodoItem(String itemId, BusinessTodoConfig todoConfig, String businessId, AssignUser assignUser, TodoUser[] todoUsers, BusinessFields[] businessFields, FunctionOperate[] functionOperates) {
        //添加字段
        CustomField[] fields = todoConfig.getFields();
        // The outer loop walks the configured fields, so values follow configuration order. A
        // configured field with no matching business field is left out, business fields with
        // unknown codes are ignored, and two business fields sharing a code both produce a value.
        List<CustomFieldValue> fieldValues = new ArrayList<>();
        for (CustomField field : fields) {
            for (BusinessFields businessField : businessFields) {
                if (businessField.getFieldCode().equals(field.getFieldCode())) {
                    String fieldName = field.getFieldName();
                    String fieldValue = businessField.getFieldValue();
                    String fieldCategory = field.getFieldCategory();
                    String fieldColumn = field.getFieldColumn();
                    fieldValues.add(new CustomFieldValue(fieldName, fieldValue, fieldCategory, fieldColumn));
                }
            }
        }

        TodoItem todoItem = new TodoItem();
        // The id is fixed before the URLs are processed, because each operate URL embeds it.
        if (StringUtils.isEmpty(itemId)) {
            itemId = super.generateIdValue().toString();
        }
        todoItem.setItemId(itemId);
        todoItem.setFieldValues(fieldValues.toArray(new CustomFieldValue[0]));
        todoItem.setAssignUser(assignUser);
        todoItem.setTodoUsers(todoUsers);
        todoItem.setAssignDate(new Date());
        todoItem.setBusinessId(businessId);
        todoItem.setItemCode(todoConfig.getItemCode());
        todoItem.setItemIcon(todoConfig.getItemIcon());
        todoItem.setItemName(todoConfig.getItemName());
        todoItem.setItemGroup(todoConfig.getItemGroup());
        todoItem.setItemType(todoConfig.getItemType());
        //url处理（添加上属于当前代办的id）
        for (FunctionOperate functionOperate : functionOperates) {
            // Adds the item id as the _itemId parameter. With id 42, "a/b" becomes
            // "a/b?_itemId=42", "a/b?" becomes "a/b?_itemId=42", and "a/b?x=1" becomes
            // "a/b?x=1&_itemId=42". A URL that already has a query containing "_itemId=" is left
            // as is, and blank URLs are written back unchanged.
            String operateUrl = functionOperate.getOperateUrl();
            if (StringUtils.hasText(operateUrl)) {
                if (operateUrl.contains("?")) {
                    if (operateUrl.endsWith("?")) {
                        operateUrl += "_itemId=" + todoItem.getItemId();
                    } else if (!operateUrl.contains("_itemId=")) {
                        operateUrl += "&_itemId=" + todoItem.getItemId();
                    }
                } else {
                    operateUrl += "?_itemId=" + todoItem.getItemId();
                }
            }
            // The caller's FunctionOperate objects are changed in place, so the array passed in
            // also ends up holding the rewritten URLs.
            functionOperate.setOperateUrl(operateUrl);
        }
        todoItem.setOperates(functionOperates);
        return todoItem;
    }
    /**
     * 添加代办用户(添加知会人员时，复用该方法)
     *
     * @param todoItemId     代办id
     * @param todoUsers      代办用户数组
     */
    @Override
    public void addTodoUser(String todoItemId, TodoUser[] todoUsers) {
        // Also used to add notified users.
        todoItemDomainService.addTodoUser(todoItemId, todoUsers);
    }

    /**
     * 删除代办用户
     *
     * @param todoItemId 代办id
     * @param userIds    用户id数组
     */
    @Override
    public void deleteTodoUser(String todoItemId, String[] userIds) {
        todoItemDomainService.deleteTodoUser(todoItemId, userIds);
    }

    /**
     * 代办委派：替换代办原本的字段，并添加代办用户
     *
     * @param itemCode       代办分类编码
     * @param todoItemId     代办id
     * @param todoUsers      代办用户数组
     * @param businessFields 业务字段
     */
    @Transactional
    @Override
    public void delegateTodoItem(String itemCode, String todoItemId, TodoUser[] todoUsers, BusinessFields[] businessFields) {
        //委派：替换字段
        TodoItem todoItem = this.todoItemDomainService.getTodoItem(todoItemId);
        // The configuration comes from the caller's itemCode combined with the stored item's
        // system code.
        BusinessTodoConfig todoConfig = todoConfigService.getTodoConfigByCode(itemCode, todoItem.getSystemCode());
        CustomField[] fields = todoConfig.getFields();

        // This uses the same matching as getTodoItem, but the result replaces all existing field
        // values, so any field missing from businessFields is dropped from the item.
        List<CustomFieldValue> fieldValues = new ArrayList<>();
        for (CustomField field : fields) {
            for (BusinessFields businessField : businessFields) {
                if (businessField.getFieldCode().equals(field.getFieldCode())) {
                    String fieldName = field.getFieldName();
                    String fieldValue = businessField.getFieldValue();
                    String fieldCategory = field.getFieldCategory();
                    String fieldColumn = field.getFieldColumn();
                    fieldValues.add(new CustomFieldValue(fieldName, fieldValue, fieldCategory, fieldColumn));
                }
            }
        }
        todoItem.setFieldValues(fieldValues.toArray(new CustomFieldValue[0]));

        this.todoItemDomainService.updateTodoItem(todoItem);

        // Delegated users are added alongside the existing ones; an empty or null array adds
        // nobody.
        if (todoUsers != null && todoUsers.length > 0) {
            addTodoUser(todoItemId, todoUsers);
        }
    }

    @Override
    public List<TodoItem> getNoHandleInfo(String userId) {
        Map<String,Object> paramMap = ParamMap.create("todoUserId",userId).set("itemState",ItemState.TODO.getValue()).toMap();
        return todoItemDomainService.listTodoItem(paramMap,null);
    }

	@Override
	public BusinessTodoItem getTodoItemByItemId(String itemId) {
		// Loaded by primary key with no state filter, so an item in any state is returned.
		TodoItem todoItem = this.getTodoItem(itemId);
		return (new BusinessTodoItem(todoItem));
	}
    @Transactional
    @Override
	public void updateTodoUser(String todoItemId, TodoUser[] todoUsers) {
    	// An empty id returns before anything is deleted.
    	if (StringUtils.isEmpty(todoItemId)){
            return;
        }
        //先根据待办id删除代办用户列表关联数据
    	super.delete("K_TODO_USER", "itemId", new String[] { todoItemId });
    	//待办操作: 1. 先从第三方平台删除该待办   2.再创建该待办数据
    	TodoItem todoItem = this.getTodoItem(todoItemId);
    	if (todoItem == null) {
    		return;
    	}
    	// The third-party copy is deleted, then the stored item is updated, then the copy is
    	// recreated. This order makes the platform show only the new user list.
    	this.boeTodoItemService.delete(todoItem);
    	//更新数据库中的该待办数据
    	todoItem.setTodoUsers(todoUsers);
    	todoItemDomainService.updateTodoItem(todoItem);
    	//再在第三方平台生成该数据
    	BusinessTodoConfig todoConfig = todoConfigService.getTodoConfigByCode(todoItem.getItemCode(), todoItem.getSystemCode());
    	boeTodoItemService.create(todoItem, todoConfig.getTodoConfig().getItemGroupName());

    	//按照指定的名单创建数据
    	List<TodoUserPo> todoUserPoList = TodoItemFactory.getTodoUserPoList(todoItemId, todoUsers);
    	for (TodoUserPo todoUserPo : todoUserPoList) {
			super.add("K_TODO_USER", todoUserPo);
		}
	}
}
