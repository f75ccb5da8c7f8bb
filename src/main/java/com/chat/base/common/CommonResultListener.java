package com.chat.base.common;

import account.AccountResultCallback;

/**
 * Receives a plain API result: status code and message (an account request's result too).
 */
public interface CommonResultListener extends AccountResultCallback {
    @Override
    void onResult(int code, String msg);
}
