/*
 * Packs a set of forwarded messages into one payload and unpacks it again. encodeMsg writes
 * channel_type, a users array of uid and name, and a msgs array whose payload is each message's
 * content parsed as a JSON object. decodeMsg rebuilds the senders as personal channels and the
 * messages as WKMsg objects, turning each payload back into a content model through the message
 * manager. nameOf then looks up senders' names in userList.
 */
package com.chat.uikit.chat.msgmodel;

import android.content.Context;

import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.AppContext;

/**
 * Merged forward of several messages (type 11): the forwarded messages (sender, time and content each) and their
 * senders' names, as the payload carries them ({@code channel_type}, {@code users}, {@code msgs}).
 */
public class WKMultiForwardContent extends WKMessageContent {
    public static final int MULTI_FORWARD_TYPE = 11;

    /** Type of the channel the messages come from. */
    public int channelType;
    /** The senders (uid and name). */
    public List<WKChannel> userList = new ArrayList<>();
    /** The forwarded messages, in their order. */
    public List<WKMsg> msgList = new ArrayList<>();

    public WKMultiForwardContent() {
        type = MULTI_FORWARD_TYPE;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("channel_type", channelType);
            JSONArray users = new JSONArray();
            for (WKChannel user : userList) {
                // A sender's channelID becomes uid and its channelName becomes name.
                users.put(new JSONObject().put("uid", user.channelID).put("name", user.channelName));
            }
            json.put("users", users);
            JSONArray msgs = new JSONArray();
            for (WKMsg msg : msgList) {
                JSONObject item = new JSONObject();
                item.put("message_id", msg.messageID);
                item.put("from_uid", msg.fromUID);
                item.put("timestamp", msg.timestamp);
                // The content string is parsed, so payload nests as a JSON object rather than as a
                // quoted string. Null content becomes an empty object.
                item.put("payload", new JSONObject(msg.content == null ? "{}" : msg.content));
                msgs.put(item);
            }
            json.put("msgs", msgs);
        } catch (JSONException ignored) {
            // plain values are always accepted
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        channelType = json.optInt("channel_type");
        // Both lists are replaced, not appended to, so decoding into the same object twice does
        // not duplicate entries.
        userList = new ArrayList<>();
        JSONArray users = json.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            // Every sender becomes a PERSONAL channel, whatever channel_type says.
            WKChannel channel = new WKChannel(user.optString("uid"), WKChannelType.PERSONAL);
            channel.channelName = user.optString("name");
            userList.add(channel);
        }
        msgList = new ArrayList<>();
        JSONArray msgs = json.optJSONArray("msgs");
        for (int i = 0; msgs != null && i < msgs.length(); i++) {
            JSONObject item = msgs.optJSONObject(i);
            JSONObject payload = item.optJSONObject("payload");
            WKMsg msg = new WKMsg();
            msg.messageID = item.optString("message_id");
            msg.fromUID = item.optString("from_uid");
            msg.timestamp = item.optLong("timestamp");
            // A message without a payload gets type 0 and null content.
            msg.type = payload == null ? 0 : payload.optInt("type");
            msg.content = payload == null ? null : payload.toString();
            // Each nested message gets a content model from its own type, so it can render like an
            // ordinary message.
            msg.baseContentMsgModel = WKIM.getInstance().getMsgManager().getMsgContentModel(msg.type, msg.content);
            msgList.add(msg);
        }
        return this;
    }

    /** The sender's name as the forward carries it (else the uid). */
    public String nameOf(String uid) {
        // The first sender with that uid wins. An empty name falls back to the uid: user "u1" with
        // name "" gives "u1".
        for (WKChannel user : userList) {
            if (user.channelID != null && user.channelID.equals(uid)) {
                return user.channelName == null || user.channelName.isEmpty() ? uid : user.channelName;
            }
        }
        return uid;
    }

    @Override
    public String getDisplayContent() {
        Context context = AppContext.instance.getContext();
        return context == null ? "" : context.getString(R.string.chat_history_display);
    }
}
