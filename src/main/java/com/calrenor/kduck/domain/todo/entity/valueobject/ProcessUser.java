/*
 * Holds the id and name of the user who handles a to-do item, with no logic of its own.
 */
package com.calrenor.kduck.domain.todo.entity.valueobject;

/**
 * 办理人
 */
public class ProcessUser {
	/**
	 * When an item is completed, this id picks which user's k_todo_item_log row becomes DONE.
	 */
	private String userId;
	private String userName;

	public ProcessUser() {
	}

	public ProcessUser(String userId, String userName) {
		this.userId = userId;
		this.userName = userName;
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
}
