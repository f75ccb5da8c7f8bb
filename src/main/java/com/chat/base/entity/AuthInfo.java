package com.chat.base.entity;

/**
 * Authorization result: the auth code handed to the asking app.
 */
public class AuthInfo {
    public String authcode;

    public String getAuthcode() {
        return authcode;
    }
}
