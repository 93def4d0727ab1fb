package com.calrenor.kduck.domain.todo.entity.valueobject;

public class TodoUser {
	private String userId;
	private String userName;
	/**
	 * scopeId and itemNumber survive only in that JSON; the per-user rows built by
	 * getTodoUserPoList keep just userId and userName.
	 */
	private String scopeId;
	private String itemNumber;

	public TodoUser() {
	}

	public TodoUser(String userId, String userName, String scopeId, String itemNumber) {
		this.userId = userId;
		this.userName = userName;
		this.scopeId = scopeId;
		this.itemNumber = itemNumber;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getScopeId() {
		return scopeId;
	}

	public void setScopeId(String scopeId) {
		this.scopeId = scopeId;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}
}
