package com.calrenor;

/**
 * The party-building business lines. The value is the line's system code; lower-cased it is the
 * code part of the "code|url" entries of boe.system.urls.
 */
public enum BusinessSystemEnum {

    YWX01("党建", "YWX01"),
    YWX03("工建", "YWX03"),
    YWX04("团建", "YWX04"),
    YWX05("企宣", "YWX05"),
    YWX06("企划", "YWX06");

    private final String name;

    private final String value;

    BusinessSystemEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Finds the line by its upper-case system code, or null when no line has that code.
     */
    public static BusinessSystemEnum toEnum(String value) {
        for (BusinessSystemEnum systemEnum : values()) {
            if (systemEnum.value.equals(value)) {
                return systemEnum;
            }
        }
        return null;
    }
}
