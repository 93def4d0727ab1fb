/*
 * Expands serial number templates: each {type:value} placeholder, along with any $ or # characters
 * just before it, is replaced by the text that the first ExpressionArgValue in the constructor's
 * list whose argType equals type returns for value and the sequence number.
 */
package com.calrenor.utils.serialnumber.expression;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SerialNumberGenerator {

    public static final String EXPRESSION_PATTERN = "[\\$#]*\\{(.+?)\\}";

    private Pattern expressionPattern = Pattern.compile(EXPRESSION_PATTERN);

    private List<ExpressionArgValue> expressionArgValueList;

    public SerialNumberGenerator(List<ExpressionArgValue> expressionArgValueList) {
        this.expressionArgValueList = expressionArgValueList;
    }

    public String generate(String expression, long sequenceValue) {
        Matcher expressionMatcher = expressionPattern.matcher(expression);
        StringBuffer strBuffer = new StringBuffer();
        // "NO-${sequence:0000}" with sequence 7 becomes "NO-0007"; text outside placeholders is
        // copied as is by appendReplacement and appendTail.
        while (expressionMatcher.find()) {
            String argName = expressionMatcher.group(1);
            // The returned value is quoted, so a '$' or '\' in it stays literal text.
            expressionMatcher.appendReplacement(strBuffer, Matcher.quoteReplacement(getArgValue(argName, sequenceValue)));
        }
        expressionMatcher.appendTail(strBuffer);
        return strBuffer.toString();
    }

    private String getArgValue(String argName, long sequenceValue) {
        String[] nameSplit = argName.split(":");
        // Exactly two parts are required, so "datetime:HH:mm" or "sequence:" throws here.
        if(nameSplit.length != 2) {
            throw new IllegalArgumentException("序列号参数名格式配置错误，请确认正确格式：{argName:argValue}。：" + argName);
        }
        for (ExpressionArgValue expressionArgValue : expressionArgValueList) {
            if (nameSplit[0].equals(expressionArgValue.argType())) {
                return expressionArgValue.getArgValue(nameSplit[1], sequenceValue);
            }
        }
        // A type that no implementation claims becomes an empty string instead of failing.
        return "";
    }

}
