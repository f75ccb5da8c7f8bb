package com.lorvevan.wukongim.msgmodel;

import org.json.JSONObject;

/** Stand-in for the WuKongIM SDK's text message content (type 1). */
public class WKTextContent extends WKMessageContent {
    public WKTextContent() {
        type = 1;
    }

    public WKTextContent(String content) {
        this();
        this.content = content;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
        } catch (org.json.JSONException ignored) {
            // a string value is always accepted
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        if (jsonObject != null) {
            content = jsonObject.optString("content");
        }
        return this;
    }
}
