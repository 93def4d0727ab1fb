/*
 * Only setters exist, so these rows are filled and written through this class, never read back
 * through typed accessors; an item with three to-do users needs three of them, each with the same
 * itemId.
 */
package com.calrenor.kduck.domain.todo.repository.po;

import com.calrenor.kduck.service.ValueMap;

/**
 * K_TODO_USER row: one user of one item.
 */
public class TodoUserPo extends ValueMap {

	private static final String ITEM_ID = "itemId";
	private static final String USER_ID = "userId";
	private static final String USER_NAME = "userName";

	public TodoUserPo() {
		super();
	}

	/** 待办事项ID */
	public void setItemId(String itemId) {
		super.setValue(ITEM_ID, itemId);
	}

	/** 待办人ID */
	public void setUserId(String userId) {
		super.setValue(USER_ID, userId);
	}

	/** 待办人 */
	public void setUserName(String userName) {
		super.setValue(USER_NAME, userName);
	}
}
