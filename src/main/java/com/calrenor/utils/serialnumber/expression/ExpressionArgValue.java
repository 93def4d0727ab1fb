package com.calrenor.utils.serialnumber.expression;

/**
 * 参数配置值获取的接口
 *
 */
public interface ExpressionArgValue {

    /**
     * 标示参数的类型，在表达式中使用
     */
    String argType();

    /**
     * 获取参数配置值
     *
     * @param argValue 配置值
     * @param sequenceValue 当前序列值
     */
    String getArgValue(String argValue, long sequenceValue);
}
