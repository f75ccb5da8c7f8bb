package com.chat.base.common;

import com.chat.base.entity.WKAPPConfig;

/** Receives the app configuration: code 200 with the config, or the error code and message. */
public interface ConfigCallback {
    void onResult(int code, String msg, WKAPPConfig config);
}
