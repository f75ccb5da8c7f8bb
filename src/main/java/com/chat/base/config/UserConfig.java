package com.chat.base.config;

import com.chat.base.entity.UserInfoEntity;

/** The logged-in user under the name some callers use: reads {@link AppConfig}. */
public class UserConfig {
    public static UserInfoEntity getUserInfo() {
        return AppConfig.getUserInfo();
    }

    public static String getToken() {
        return AppConfig.getToken();
    }
}
