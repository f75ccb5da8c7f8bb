package com.chat.uikit.group.service.entity;

/**
 * Web page that confirms a join request.
 */
public class H5ConfirmUrl {
    public String url;
}
