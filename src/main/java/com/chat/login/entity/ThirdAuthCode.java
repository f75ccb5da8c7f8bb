package com.chat.login.entity;

/**
 * Auth code of a third-party login.
 */
public class ThirdAuthCode {
    public String authcode;
}
