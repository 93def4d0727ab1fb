/*
 * Holds two int counters for getTodoCount. There is no no-argument constructor, so both values
 * must be given when it is built.
 */
package com.calrenor.todo.web.json;

public class TodoCountResponse {

    public TodoCountResponse(int handleCount, int showCount) {
        this.handleCount = handleCount;
        this.showCount = showCount;
    }

    public int getHandleCount() {
        return handleCount;
    }

    public void setHandleCount(int handleCount) {
        this.handleCount = handleCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    /**
     * The primitive int fields cannot be null, so getters never fail.
     */
    private int handleCount;

    private int showCount;


}
