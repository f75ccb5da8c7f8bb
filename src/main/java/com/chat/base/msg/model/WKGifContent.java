/*
 * Encodes and decodes a GIF message's body as JSON with url, format, width and height. Shows a
 * localized label as its preview.
 */
package com.chat.base.msg.model;

import android.content.Context;

import com.chat.base.R;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContext;

/**
 * GIF message content (type 3): local file or url (inherited) with its format and size.
 */
public class WKGifContent extends WKMediaMessageContent {
    public static final int GIF_TYPE = 3;

    public String format;
    public int width;
    public int height;

    public WKGifContent() {
        type = GIF_TYPE;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            // Null strings go out as empty strings, and width and height are sent even when they
            // are 0.
            json.put("url", url == null ? "" : url);
            json.put("format", format == null ? "" : format);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            url = json.optString("url");
            format = json.optString("format");
            // Missing dimensions decode as 0 and missing strings as empty, so a body with only a
            // url yields a 0x0 GIF.
            width = json.optInt("width");
            height = json.optInt("height");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        Context context = AppContext.instance.getContext();
        // Returns an empty preview when no context is available.
        return context == null ? "" : context.getString(R.string.media_display_gif);
    }
}
