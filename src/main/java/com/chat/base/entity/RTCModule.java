package com.chat.base.entity;

/** The call service's app id and the user's signature for it. */
public class RTCModule {
    public String appId;
    public String sign;
}
