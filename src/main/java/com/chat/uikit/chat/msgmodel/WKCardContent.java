/*
 * Turns a business card into JSON with the keys uid, name and vercode, and reads it back. The
 * constructor sets the type, so new and decoded cards both carry 7. The preview text is a fixed
 * string resource that does not include the card's name.
 */
package com.chat.uikit.chat.msgmodel;

import android.content.Context;

import com.chat.uikit.R;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContext;

/**
 * Business card message (type 7): a user's uid, name and verification code.
 */
public class WKCardContent extends WKMessageContent {
    public static final int CARD_TYPE = 7;

    public String uid;
    public String name;
    public String vercode;

    public WKCardContent() {
        type = CARD_TYPE;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            // Null fields are written as "", so all three keys are always present in the payload.
            json.put("uid", uid == null ? "" : uid);
            json.put("name", name == null ? "" : name);
            json.put("vercode", vercode == null ? "" : vercode);
        } catch (JSONException ignored) {
            // plain keys and values
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            // optString gives "" for a missing key, so decoded fields are not null. A null json
            // leaves the fields as they were.
            uid = json.optString("uid");
            name = json.optString("name");
            vercode = json.optString("vercode");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        Context context = AppContext.instance.getContext();
        // Without an application context the preview is "".
        return context == null ? "" : context.getString(R.string.chat_card_display);
    }
}
