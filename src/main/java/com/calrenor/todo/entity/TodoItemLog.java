package com.calrenor.todo.entity;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

/**
 * 用户待办操作日志: one k_todo_item_log row, the step one user has on one item. Also used as the
 * filter map of QueryTodoItemLog (itemId, itemIds, userId, businessId, stepCode, state).
 */
public class TodoItemLog extends ValueMap {

    private final static String ITEM_ID = "itemId";
    private final static String USER_ID = "userId";
    private final static String BUSINESS_ID = "businessId";
    private final static String STEP_CODE = "stepCode";
    private final static String STATE = "state";

    public TodoItemLog() {
        super();
    }

    /**
     * Wraps a row read from k_todo_item_log.
     */
    public TodoItemLog(Map<String, Object> dataMap) {
        super(dataMap);
    }

    public void setItemId(String itemId) {
        super.setValue(ITEM_ID, itemId);
    }

    public void setUserId(String userId) {
        super.setValue(USER_ID, userId);
    }

    public void setBusinessId(String businessId) {
        super.setValue(BUSINESS_ID, businessId);
    }

    public void setStepCode(String stepCode) {
        super.setValue(STEP_CODE, stepCode);
    }

    public void setState(Integer state) {
        super.setValue(STATE, state);
    }
}
