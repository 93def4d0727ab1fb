package com.calrenor.kduck.domain.todo.entity.valueobject;

/**
 * One operation (button) of an item, stored as JSON in the item's operateInfo. itemStates lists
 * the states the operation is offered in; an operation without states is offered in none.
 */
public class FunctionOperate {
	private String operateName;
	private String operateUrl;
	private ItemState[] itemStates;

	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	public String getOperateUrl() {
		return operateUrl;
	}

	public void setOperateUrl(String operateUrl) {
		this.operateUrl = operateUrl;
	}

	public ItemState[] getItemStates() {
		return itemStates;
	}

	public void setItemStates(ItemState[] itemStates) {
		this.itemStates = itemStates;
	}

	public boolean hasThisState(ItemState state) {
		if (itemStates == null) {
			return false;
		}
		for (ItemState itemState : itemStates) {
			if (itemState == state) {
				return true;
			}
		}
		return false;
	}
}
