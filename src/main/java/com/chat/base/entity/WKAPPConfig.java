package com.chat.base.entity;

/**
 * App configuration from the server.
 */
public class WKAPPConfig {
    public int can_modify_api_url;
    public String defaultCompanyCode;
    public int version;
}
