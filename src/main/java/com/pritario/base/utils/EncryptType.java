package com.pritario.base.utils;

/**
 * What a share token points at. getType() is the value written after "type=" in the token.
 */
public enum EncryptType {
    POSTS("posts"),
    USER("user");

    private final String type;

    EncryptType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
