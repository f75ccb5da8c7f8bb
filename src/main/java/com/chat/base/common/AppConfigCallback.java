package com.chat.base.common;

import com.chat.base.entity.WKAPPConfig;

/**
 * Receives the app configuration loaded by {@link TaskExecutor#addTask(AppConfigCallback)}.
 */
public interface AppConfigCallback {
    void onConfigLoaded(int code, String msg, WKAPPConfig appConfig);
}
