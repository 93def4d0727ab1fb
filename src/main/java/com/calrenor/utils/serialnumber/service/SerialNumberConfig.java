/*
 * Typed view over a ValueMap holding one serial number rule: its id, name, lookup code, template
 * expression and last issued sequence value. Each getter and setter reads or writes the map under
 * the matching key constant, and those constants also serve as parameter names when the service
 * queries by code and stores the new sequence value.
 */
package com.calrenor.utils.serialnumber.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class SerialNumberConfig extends ValueMap {

    public SerialNumberConfig() {
    }

    /**
     * Builds the view over a given map; its keys must match the constants below for the getters to
     * find them.
     */
    public SerialNumberConfig(Map<String, Object> map) {
        super(map);
    }

    public static final String CONFIG_ID = "configId";

    public static final String CONFIG_NAME = "configName";

    public static final String CONFIG_CODE = "configCode";

    public static final String CONFIG_EXPRESSION = "configExpression";

    /**
     * Holds the last number already issued; generation starts from this value plus one.
     */
    public static final String SEQUENCE_VALUE = "sequenceValue";


    public String getConfigId() {
        return super.getValueAsString(CONFIG_ID);
    }

    public void setConfigId(String configId) {
        super.setValue(CONFIG_ID, configId);
    }

    public String getConfigName() {
        return super.getValueAsString(CONFIG_NAME);
    }

    public void setConfigName(String configName) {
        super.setValue(CONFIG_NAME, configName);
    }

    public String getConfigCode() {
        return super.getValueAsString(CONFIG_CODE);
    }

    public void setConfigCode(String configCode) {
        super.setValue(CONFIG_CODE, configCode);
    }

    public Long getSequenceValue() {
        return super.getValueAsLong(SEQUENCE_VALUE);
    }

    public void setSequenceValue(Long sequenceValue) {
        super.setValue(SEQUENCE_VALUE, sequenceValue);
    }

    public String getConfigExpression() {
        return super.getValueAsString(CONFIG_EXPRESSION);
    }

    public void setConfigExpression(String configExpression) {
        super.setValue(CONFIG_EXPRESSION, configExpression);
    }
}
