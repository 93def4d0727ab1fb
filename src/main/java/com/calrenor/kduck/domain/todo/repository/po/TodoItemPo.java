/*
 * Gives typed getters and setters over the key-value store inherited from ValueMap for one
 * K_TODO_ITEM row, each reading or writing one fixed key. Nested data is flattened here. The to-do
 * users, field values and operations are single JSON strings, and the assigning and handling users
 * are each split into an id key and a name key. Nothing is parsed or checked in this class: JSON
 * text goes in and comes out unchanged, and the state is held as a plain Integer.
 */
package com.calrenor.kduck.domain.todo.repository.po;

import com.calrenor.kduck.service.ValueMap;

import java.util.Date;
import java.util.Map;

/**
 * K_TODO_ITEM row. systemCode, itemNumber, bpmState and scopeId have no typed accessors; they are
 * read and written by key.
 */
public class TodoItemPo extends ValueMap {

	/**
	 * The key names are the only link between these accessors and the values in the map, so a key
	 * renamed here no longer reaches values put under the old name, including those that arrive
	 * through the map constructor.
	 */
	private static final String ITEM_ID = "itemId";
	private static final String ITEM_NAME = "itemName";
	private static final String ITEM_ICON = "itemIcon";
	private static final String ITEM_CODE = "itemCode";
	private static final String ITEM_GROUP = "itemGroup";
	private static final String ITEM_TYPE = "itemType";
	private static final String ITEM_STATE = "itemState";
	private static final String BUSINESS_ID = "businessId";
	private static final String ASSIGN_USER_ID = "assignUserId";
	private static final String ASSIGN_USER = "assignUser";
	private static final String ASSIGN_DATE = "assignDate";
	private static final String TODO_USER = "todoUser";
	private static final String PROCESS_USER_ID = "processUserId";
	private static final String PROCESS_USER = "processUser";
	private static final String PROCESS_DATE = "processDate";
	private static final String FIELD_INFO = "fieldInfo";
	private static final String OPERATE_INFO = "operateInfo";

	/**
	 * Starts with no values; each getter returns whatever ValueMap gives for an absent key until
	 * the matching setter is called.
	 */
	public TodoItemPo() {
		super();
	}

	/**
	 * Wraps a row read from the table, keyed by attribute name.
	 */
	public TodoItemPo(Map<String, Object> map) {
		super(map);
	}

	/** 待办事项ID(主键) */
	public String getItemId() {
		return super.getValueAsString(ITEM_ID);
	}

	public void setItemId(String itemId) {
		super.setValue(ITEM_ID, itemId);
	}

	/** 待办事项名称 */
	public String getItemName() {
		return super.getValueAsString(ITEM_NAME);
	}

	public void setItemName(String itemName) {
		super.setValue(ITEM_NAME, itemName);
	}

	/** 待办事项图标 */
	public String getItemIcon() {
		return super.getValueAsString(ITEM_ICON);
	}

	public void setItemIcon(String itemIcon) {
		super.setValue(ITEM_ICON, itemIcon);
	}

	/** 待办事项编码 */
	public String getItemCode() {
		return super.getValueAsString(ITEM_CODE);
	}

	public void setItemCode(String itemCode) {
		super.setValue(ITEM_CODE, itemCode);
	}

	/** 待办事项分组 */
	public String getItemGroup() {
		return super.getValueAsString(ITEM_GROUP);
	}

	public void setItemGroup(String itemGroup) {
		super.setValue(ITEM_GROUP, itemGroup);
	}

	/** 待办事项类型 */
	public String getItemType() {
		return super.getValueAsString(ITEM_TYPE);
	}

	public void setItemType(String itemType) {
		super.setValue(ITEM_TYPE, itemType);
	}

	/** 状态，ItemState 的数值 */
	public Integer getItemState() {
		// Turning this into an ItemState goes through ItemState.valueOf(int): 2 gives DONE, a
		// number outside 1 to 3 throws, and a null Integer must be handled before it is unboxed.
		return super.getValueAsInteger(ITEM_STATE);
	}

	public void setItemState(Integer itemState) {
		super.setValue(ITEM_STATE, itemState);
	}

	/** 业务ID */
	public String getBusinessId() {
		return super.getValueAsString(BUSINESS_ID);
	}

	public void setBusinessId(String businessId) {
		super.setValue(BUSINESS_ID, businessId);
	}

	/** 交办人ID */
	public String getAssignUserId() {
		return super.getValueAsString(ASSIGN_USER_ID);
	}

	public void setAssignUserId(String assignUserId) {
		// The id and the display name are separate keys; setting one leaves the other as it was,
		// so both must be set to keep them matching.
		super.setValue(ASSIGN_USER_ID, assignUserId);
	}

	/** 交办人 */
	public String getAssignUser() {
		return super.getValueAsString(ASSIGN_USER);
	}

	public void setAssignUser(String assignUser) {
		super.setValue(ASSIGN_USER, assignUser);
	}

	/** 交办时间 */
	public Date getAssignDate() {
		return super.getValueAsDate(ASSIGN_DATE);
	}

	public void setAssignDate(Date assignDate) {
		super.setValue(ASSIGN_DATE, assignDate);
	}

	/** 待办人（JSON） */
	public String getTodoUser() {
		return super.getValueAsString(TODO_USER);
	}

	public void setTodoUser(String todoUser) {
		super.setValue(TODO_USER, todoUser);
	}

	/** 办理人ID */
	public String getProcessUserId() {
		return super.getValueAsString(PROCESS_USER_ID);
	}

	public void setProcessUserId(String processUserId) {
		super.setValue(PROCESS_USER_ID, processUserId);
	}

	/** 办理人 */
	public String getProcessUser() {
		return super.getValueAsString(PROCESS_USER);
	}

	public void setProcessUser(String processUser) {
		super.setValue(PROCESS_USER, processUser);
	}

	/** 办理时间 */
	public Date getProcessDate() {
		// getValueAsDate decides how a stored value becomes a Date; the setter stores the Date
		// object itself.
		return super.getValueAsDate(PROCESS_DATE);
	}

	public void setProcessDate(Date processDate) {
		super.setValue(PROCESS_DATE, processDate);
	}

	/** 自定义字段信息（JSON） */
	public String getFieldInfo() {
		return super.getValueAsString(FIELD_INFO);
	}

	public void setFieldInfo(String fieldInfo) {
		super.setValue(FIELD_INFO, fieldInfo);
	}

	/** 操作信息（JSON） */
	public String getOperateInfo() {
		return super.getValueAsString(OPERATE_INFO);
	}

	public void setOperateInfo(String operateInfo) {
		super.setValue(OPERATE_INFO, operateInfo);
	}
}
