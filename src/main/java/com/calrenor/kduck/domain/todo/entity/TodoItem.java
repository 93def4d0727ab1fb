package com.calrenor.kduck.domain.todo.entity;

import com.calrenor.kduck.domain.todo.entity.valueobject.AssignUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.CustomFieldValue;
import com.calrenor.kduck.domain.todo.entity.valueobject.FunctionOperate;
import com.calrenor.kduck.domain.todo.entity.valueobject.ItemState;
import com.calrenor.kduck.domain.todo.entity.valueobject.ProcessUser;
import com.calrenor.kduck.domain.todo.entity.valueobject.TodoUser;

import java.util.Date;

/**
 * 待办事项. A new item is in state TODO until it is given another one.
 */
public class TodoItem {
	private String itemId;
	private String itemName;
	private String itemIcon;
	private String itemCode;
	private String itemGroup;
	private String itemType;
	/**
	 * setState(null) clears this default, leaving a null state that no ItemState value stands for.
	 */
	private ItemState state = ItemState.TODO;
	private String businessId;
	/**
	 * A free string kept apart from state, so the workflow status and the to-do state change
	 * independently of each other.
	 */
	private String bpmState;
	private String scopeId;
	private String systemCode;
	private String itemNumber;
	/**
	 * The array setters keep the caller's array itself, so later changes to its elements show
	 * through in this item; each array may be null as well as empty.
	 */
	private TodoUser[] todoUsers;
	private CustomFieldValue[] fieldValues;
	/**
	 * FunctionOperate.hasThisState(getState()) tells whether one of these applies to the item's
	 * present state; it compares enum constants by identity, so DONE matches only a listed DONE.
	 */
	private FunctionOperate[] operates;
	private AssignUser assignUser;
	/**
	 * Dates are mutable java.util.Date objects held by reference, so a caller that changes a
	 * returned date also changes this item.
	 */
	private Date assignDate;
	private ProcessUser processUser;
	private Date processDate;

	/** 待办事项id */
	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/** 待办事项名称 */
	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** 待办事项图标 */
	public String getItemIcon() {
		return itemIcon;
	}

	public void setItemIcon(String itemIcon) {
		this.itemIcon = itemIcon;
	}

	/** 待办事项编码 */
	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** 待办事项分组 */
	public String getItemGroup() {
		return itemGroup;
	}

	public void setItemGroup(String itemGroup) {
		this.itemGroup = itemGroup;
	}

	/** 待办事项类型 */
	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public ItemState getState() {
		return state;
	}

	public void setState(ItemState state) {
		this.state = state;
	}

	/** 业务id */
	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	/** 流程状态 */
	public String getBpmState() {
		return bpmState;
	}

	public void setBpmState(String bpmState) {
		this.bpmState = bpmState;
	}

	public String getScopeId() {
		return scopeId;
	}

	public void setScopeId(String scopeId) {
		this.scopeId = scopeId;
	}

	/** 系统编码 */
	public String getSystemCode() {
		return systemCode;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	/** 流水号 */
	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	/** 待办人 */
	public TodoUser[] getTodoUsers() {
		return todoUsers;
	}

	public void setTodoUsers(TodoUser[] todoUsers) {
		this.todoUsers = todoUsers;
	}

	/** 业务字段 */
	public CustomFieldValue[] getFieldValues() {
		return fieldValues;
	}

	public void setFieldValues(CustomFieldValue[] fieldValues) {
		this.fieldValues = fieldValues;
	}

	/** 操作 */
	public FunctionOperate[] getOperates() {
		return operates;
	}

	public void setOperates(FunctionOperate[] operates) {
		this.operates = operates;
	}

	/** 交办人 */
	public AssignUser getAssignUser() {
		return assignUser;
	}

	public void setAssignUser(AssignUser assignUser) {
		this.assignUser = assignUser;
	}

	/** 交办时间 */
	public Date getAssignDate() {
		return assignDate;
	}

	public void setAssignDate(Date assignDate) {
		this.assignDate = assignDate;
	}

	/** 办理人 */
	public ProcessUser getProcessUser() {
		return processUser;
	}

	public void setProcessUser(ProcessUser processUser) {
		this.processUser = processUser;
	}

	/** 办理时间 */
	public Date getProcessDate() {
		return processDate;
	}

	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}
}
