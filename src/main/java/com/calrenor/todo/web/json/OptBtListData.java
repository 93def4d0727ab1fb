/*
 * Holds one operation button of a listed item: the link it opens and its label, with no logic.
 */
package com.calrenor.todo.web.json;

public class OptBtListData {

    private String operateUrl;

    private String operateName;

    public OptBtListData(final String operateUrl, final String operateName) {
        this.operateUrl = operateUrl;
        this.operateName = operateName;
    }

    public String getOperateUrl() {
        return operateUrl;
    }

    public String getOperateName() {
        return operateName;
    }
}
