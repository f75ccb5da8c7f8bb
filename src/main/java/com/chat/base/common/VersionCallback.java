package com.chat.base.common;

import com.chat.base.entity.AppVersion;

/** Receives the newest app version the server knows (null when none). */
public interface VersionCallback {
    void onVersionChecked(AppVersion appVersion);
}
