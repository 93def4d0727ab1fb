package com.calrenor.kduck.domain.todo.entity.valueobject;

/**
 * 待办事项状态. The numbers are what K_TODO_ITEM.ITEM_STATE holds; to-do sorts before done.
 */
public enum ItemState {
	TODO(1), DONE(2), DELETED(3);

	private final int value;

	ItemState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The state stored under this number; an unknown number throws IllegalArgumentException.
	 */
	public static ItemState valueOf(int value) {
		for (ItemState state : values()) {
			if (state.value == value) {
				return state;
			}
		}
		throw new IllegalArgumentException("unknown item state " + value);
	}
}
