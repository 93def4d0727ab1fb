/*
 * Supplies the datetime placeholder: the argument is a SimpleDateFormat pattern applied to the
 * current time on each call, and the sequence number is ignored.
 */
package com.calrenor.utils.serialnumber.expression.impl;

import com.calrenor.utils.serialnumber.expression.ExpressionArgValue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.stereotype.Component;

@Component
public class DateTimeArgValue implements ExpressionArgValue {

    @Override
    public String argType() {
        return "datetime";
    }

    /**
     * 获取时间的值，配置：argValue 为时间格式
     */
    @Override
    public String getArgValue(String format, long sequenceValue) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date());
    }
}
