package com.lorvevan.wukongim.msgmodel;

import org.json.JSONObject;

/** Stand-in for the WuKongIM SDK's video message content (type 5). */
public class WKVideoContent extends WKMediaMessageContent {
    public String cover;
    public String coverLocalPath;
    public long second;
    public long size;
    public int width;
    public int height;

    public WKVideoContent() {
        type = 5;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("cover", cover);
            json.put("second", second);
            json.put("size", size);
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
            cover = jsonObject.optString("cover");
            second = jsonObject.optLong("second");
            size = jsonObject.optLong("size");
            width = jsonObject.optInt("width");
            height = jsonObject.optInt("height");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[Video]";
    }
}
