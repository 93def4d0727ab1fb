/*
 * Holds one business field of a listed item: its label, value, display column and category, with
 * no logic. The list responses use it as the element type of their colums list.
 */
package com.calrenor.todo.web.json;

public class ColumsData {

    private String fieldName;

    private String fieldValue;

    private String fieldColumn;

    private String fieldCategory;

    public ColumsData(final String fieldName, final String fieldValue, final String fieldColumn, final String fieldCategory) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.fieldColumn = fieldColumn;
        this.fieldCategory = fieldCategory;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getFieldColumn() {
        return fieldColumn;
    }

    public String getFieldCategory() {
        return fieldCategory;
    }
}
