/*
 * Encodes and decodes a file message's body as JSON with the keys url, name, size and extension.
 * Builds its one-line preview from a localized label and the file name.
 */
package com.chat.base.msg.model;

import android.content.Context;

import com.chat.base.R;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContext;

/** File message content (type 8): the file's name, size, extension and url (local path while sending). */
public class WKFileContent extends WKMediaMessageContent {
    public static final int FILE_TYPE = 8;

    public String fileName;
    public long fileSize;
    public String extension;

    public WKFileContent() {
        type = FILE_TYPE;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            // Null fields are written as empty strings, so every key is present in the output.
            json.put("url", url == null ? "" : url);
            json.put("name", fileName == null ? "" : fileName);
            json.put("size", fileSize);
            json.put("extension", extension == null ? "" : extension);
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            // Missing keys decode as empty strings and a missing size as 0, so a round trip turns
            // a null name into an empty one.
            url = json.optString("url");
            fileName = json.optString("name");
            fileSize = json.optLong("size");
            extension = json.optString("extension");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        Context context = AppContext.instance.getContext();
        // Without a context only the file name is shown; with one, a file report.pdf shows the
        // label followed by report.pdf.
        return (context == null ? "" : context.getString(R.string.media_display_file))
                + (fileName == null ? "" : fileName);
    }
}
