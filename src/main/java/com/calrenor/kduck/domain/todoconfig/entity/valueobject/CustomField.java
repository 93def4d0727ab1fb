package com.calrenor.kduck.domain.todoconfig.entity.valueobject;

/**
 * One business field a config defines: the code the business systems send its value under, and
 * the label, category and column the value is shown with. Stored as JSON in the config's
 * customField.
 */
public class CustomField {
	private String fieldCode;
	private String fieldName;
	private String fieldCategory;
	private String fieldColumn;

	public String getFieldCode() {
		return fieldCode;
	}

	public void setFieldCode(String fieldCode) {
		this.fieldCode = fieldCode;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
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
