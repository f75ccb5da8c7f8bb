/*
 * Encodes and decodes a call record's body as JSON with call_id, call_type, event and duration.
 * Picks a fixed English preview from the call type.
 */
package com.chat.base.msg.model;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/** Call record message content (type 15): the call's id, audio or video, the event and its duration in seconds. */
public class WKRTCContent extends WKMessageContent {
    public static final int RTC_TYPE = 15;

    public String callId;
    public String callType;
    public String event;
    public int duration;

    public WKRTCContent() {
        type = RTC_TYPE;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            // Null strings are written as empty strings, so every key is present in the output.
            json.put("call_id", callId == null ? "" : callId);
            json.put("call_type", callType == null ? "" : callType);
            json.put("event", event == null ? "" : event);
            json.put("duration", duration);
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        if (json != null) {
            callId = json.optString("call_id");
            callType = json.optString("call_type");
            event = json.optString("event");
            // A missing duration reads as 0 seconds.
            duration = json.optInt("duration");
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        // Only the exact value "video" shows a video call; "audio", an empty type or a null type
        // all show an audio call.
        return "video".equals(callType) ? "[Video call]" : "[Audio call]";
    }
}
