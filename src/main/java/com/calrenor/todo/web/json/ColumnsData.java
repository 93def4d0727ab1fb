/*
 * Holds one column definition: a label, a category, a column value and a code, with no logic.
 * GetTodoInfoResponse uses it as the element type of its columns list.
 */
package com.calrenor.todo.web.json;

public class ColumnsData {

    private String fieldsLabel;

    private String fieldsCategory;

    /**
     * col is a boxed Integer, so it is null unless set, whether through the four-argument
     * constructor or setCol.
     */
    private Integer col;

    private String fieldsCode;

    /**
     * The no-argument constructor leaves every field null, for frameworks that fill the bean
     * through its setters.
     */
    public ColumnsData() {}

    public ColumnsData(final String fieldsLabel,final String fieldsCategory,final Integer col,final String fieldsCode) {
        this.fieldsLabel = fieldsLabel;
        this.fieldsCategory = fieldsCategory;
        this.col = col;
        this.fieldsCode = fieldsCode;
    }

    public String getFieldsLabel() {
        return fieldsLabel;
    }

    public void setFieldsLabel(String fieldsLabel) {
        this.fieldsLabel = fieldsLabel;
    }

    public String getFieldsCategory() {
        return fieldsCategory;
    }

    public void setFieldsCategory(String fieldsCategory) {
        this.fieldsCategory = fieldsCategory;
    }

    public Integer getCol() {
        return col;
    }

    public void setCol(Integer col) {
        this.col = col;
    }

    public String getFieldsCode() {
        return fieldsCode;
    }

    public void setFieldsCode(String fieldsCode) {
        this.fieldsCode = fieldsCode;
    }
}
