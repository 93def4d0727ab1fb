package com.calrenor.todo.entity;

/**
 * 业务字段: a value a business system sends for an item, under the code of a config field.
 */
public class BusinessFields {

    private String fieldCode;

    private String fieldValue;

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
