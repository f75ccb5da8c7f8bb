package com.chat.base.common;

/**
 * Receives a plain API result: status code and message.
 */
public interface CommonResultListener {
    void onResult(int code, String msg);
}
