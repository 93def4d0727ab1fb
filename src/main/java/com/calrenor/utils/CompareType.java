/*
 * Labels a diff outcome as add, update or delete, each with a numeric code.
 */
package com.calrenor.utils;

public enum CompareType {
    // 新增
    add(1),
    // 修改
    update(2),
    // 删除
    delete(0),
    ;

    private int code;

    CompareType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
