package com.chat.base.net.entity;

/**
 * Plain API answer: status code and message.
 */
public class CommonResponse {
    public int status;
    public String msg;

    public CommonResponse() {
    }

    public CommonResponse(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
