/*
 * Supplies the sequence placeholder by formatting the sequence number with the argument used as a
 * DecimalFormat pattern.
 */
package com.calrenor.utils.serialnumber.expression.impl;

import com.calrenor.utils.serialnumber.expression.ExpressionArgValue;

import java.text.DecimalFormat;

import org.springframework.stereotype.Component;

@Component
public class SequenceArgValue implements ExpressionArgValue {

    @Override
    public String argType() {
        return "sequence";
    }

    /**
     * 获取序列值，配置：argValue 为数字格式，比如，sequence:0000001
     */
    @Override
    public String getArgValue(String format, long sequenceValue) {
        // With pattern "0000", 42 gives "0042" and 12345 gives "12345"; the zeros set a minimum
        // width, not a maximum.
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(sequenceValue);
    }

}
