package com.chat.base.entity;

/**
 * Latest app version as the API returns it.
 */
public class AppVersion {
    public String app_version;
    public String os;
    public int is_force;
    public String update_desc;
    public String download_url;
    public String created_at;
}
