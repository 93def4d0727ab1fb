// Stands in for the missing framework class com.calrenor.kduck.web.exception.JsonException.
package com.calrenor.kduck.web.exception;

/**
 * A failure to be answered as a JsonObject with its code, message and data.
 */
public class JsonException extends Exception {

    private final int code;

    private final Object data;

    public JsonException(Object data, int code, String message) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
