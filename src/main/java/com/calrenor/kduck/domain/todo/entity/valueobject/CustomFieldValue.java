package com.calrenor.kduck.domain.todo.entity.valueobject;

/**
 * One business field value of an item, labelled and placed as its config field says; stored as
 * JSON in the item's fieldInfo.
 */
public class CustomFieldValue {
	private String fieldName;
	private String fieldValue;
	private String fieldCategory;
	private String fieldColumn;

	public CustomFieldValue() {
	}

	public CustomFieldValue(String fieldName, String fieldValue, String fieldCategory, String fieldColumn) {
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
		this.fieldCategory = fieldCategory;
		this.fieldColumn = fieldColumn;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

	public String getFieldCategory() {
		return fieldCategory;
	}

	public void setFieldCategory(String fieldCategory) {
		this.fieldCategory = fieldCategory;
	}

	public String getFieldColumn() {
		return fieldColumn;
	}

	public void setFieldColumn(String fieldColumn) {
		this.fieldColumn = fieldColumn;
	}
}
