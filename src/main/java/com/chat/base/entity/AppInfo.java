package com.chat.base.entity;

/**
 * A third-party app asking for authorization.
 */
public class AppInfo {
    public String app_name;
    public String app_logo;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }
}
