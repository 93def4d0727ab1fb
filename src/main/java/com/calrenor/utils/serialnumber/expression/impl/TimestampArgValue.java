/*
 * Supplies the timestamp placeholder as current epoch milliseconds in decimal, ignoring argument
 * and sequence; the expression still needs a non-empty argument, as in {timestamp:x}, to pass the
 * two-part name check.
 */
package com.calrenor.utils.serialnumber.expression.impl;

import com.calrenor.utils.serialnumber.expression.ExpressionArgValue;

import org.springframework.stereotype.Component;

@Component
public class TimestampArgValue implements ExpressionArgValue {

    @Override
    public String argType() {
        return "timestamp";
    }

    /**
     * 获取时间戳的值
     */
    @Override
    public String getArgValue(String argValue, long sequenceValue) {
        return System.currentTimeMillis() + "";
    }
}
