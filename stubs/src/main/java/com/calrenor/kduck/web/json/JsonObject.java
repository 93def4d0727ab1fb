// Stands in for the missing framework class com.calrenor.kduck.web.json.JsonObject.
package com.calrenor.kduck.web.json;

/**
 * The JSON answer of a controller: {code, message, data}. Code 1 is success, -1 failure.
 */
public class JsonObject {

    /** Shared success answer without data; never change it. */
    public static final JsonObject SUCCESS = new JsonObject();

    /** Shared failure answer without data; never change it. */
    public static final JsonObject FAIL = new JsonObject(null, -1, null);

    private int code = 1;

    private String message;

    private Object data;

    public JsonObject() {
    }

    public JsonObject(Object data) {
        this.data = data;
    }

    public JsonObject(Object data, int code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
