package com.chat.login.entity;

/**
 * Answer of a verification code request: whether the phone is already registered.
 */
public class VerfiCodeResult {
    public int exist;
}
