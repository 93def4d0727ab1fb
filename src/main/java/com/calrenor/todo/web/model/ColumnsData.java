package com.calrenor.todo.web.model;

public class ColumnsData {
    private String fieldsLabel;

    private Integer col;

    private String fieldsCategory;

    private String fieldsCode;

    public String getFieldsLabel() {
        if(fieldsLabel == null){
            throw new RuntimeException("fieldsLabel不能为null");
        }
        return fieldsLabel;
    }

    public void setFieldsLabel(String fieldsLabel) {
        this.fieldsLabel = fieldsLabel;
    }

    public Integer getCol() {
        // Null is the only rejected value; zero or negative column numbers pass unchecked.
        if(col == null){
            throw new RuntimeException("col不能为null");
        }

        return col;
    }

    public void setCol(Integer col) {
        this.col = col;
    }

    public String getFieldsCategory() {
        if(fieldsCategory == null){
            throw new RuntimeException("fieldsCategory不能为null");
        }
        return fieldsCategory;
    }

    public void setFieldsCategory(String fieldsCategory) {
        this.fieldsCategory = fieldsCategory;
    }

    public String getFieldsCode() {
        if(fieldsCode == null){
            throw new RuntimeException("fieldsCode不能为null");
        }
        return fieldsCode;
    }

    public void setFieldsCode(String fieldsCode) {
        this.fieldsCode = fieldsCode;
    }
}
