package com.lorvevan.wukongim.msgmodel;

import org.json.JSONObject;

/** Stand-in for the WuKongIM SDK's image message content (type 2). */
public class WKImageContent extends WKMediaMessageContent {
    public int width;
    public int height;

    public WKImageContent() {
        type = 2;
    }

    public WKImageContent(String localPath) {
        this();
        this.localPath = localPath;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("width", width);
            json.put("height", height);
        } catch (org.json.JSONException ignored) {
            // plain values are always accepted
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        if (jsonObject != null) {
            url = jsonObject.optString("url");
            width = jsonObject.optInt("width");
            height = jsonObject.optInt("height");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[Picture]";
    }
}
