package com.lorvevan.wukongim.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.ArrayList;

/** Stand-in for the WuKongIM SDK's base message content (encode/decode to the JSON payload, parcelable). */
public class WKMessageContent implements Parcelable {
    public int type;
    public String content;
    public String fromUID;
    public String robotID;
    public String topicID;
    public int mentionAll;
    public int flame;
    public int flameSecond;
    public WKMentionInfo mentionInfo;
    /** The message this one replies to. */
    public WKReply reply;
    /** Spans of the content (mentions, links ...). */
    public java.util.List<WKMsgEntity> entities;

    public WKMessageContent() {
    }

    protected WKMessageContent(Parcel in) {
        type = in.readInt();
        content = in.readString();
        fromUID = in.readString();
        robotID = in.readString();
        topicID = in.readString();
        mentionAll = in.readInt();
        flame = in.readInt();
        flameSecond = in.readInt();
        if (in.readInt() == 1) {
            mentionInfo = new WKMentionInfo();
            mentionInfo.isMentionMe = in.readInt() == 1;
            mentionInfo.uids = new ArrayList<>();
            in.readStringList(mentionInfo.uids);
        }
    }

    /** Writes the content's own fields into a JSON payload; subclasses add theirs. */
    public JSONObject encodeMsg() {
        return new JSONObject();
    }

    /** Reads the content's own fields from a JSON payload; subclasses read theirs. */
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        return this;
    }

    public String getDisplayContent() {
        return content == null ? "" : content;
    }

    public String getSearchableWord() {
        return getDisplayContent();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(fromUID);
        dest.writeString(robotID);
        dest.writeString(topicID);
        dest.writeInt(mentionAll);
        dest.writeInt(flame);
        dest.writeInt(flameSecond);
        if (mentionInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(mentionInfo.isMentionMe ? 1 : 0);
            dest.writeStringList(mentionInfo.uids == null ? new ArrayList<>() : mentionInfo.uids);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WKMessageContent> CREATOR = new Creator<WKMessageContent>() {
        @Override
        public WKMessageContent createFromParcel(Parcel in) {
            return new WKMessageContent(in);
        }

        @Override
        public WKMessageContent[] newArray(int size) {
            return new WKMessageContent[size];
        }
    };
}
