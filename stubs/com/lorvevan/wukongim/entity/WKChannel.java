package com.lorvevan.wukongim.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/** Stand-in for the WuKongIM SDK's channel (a person or a group) entity. */
public class WKChannel implements Parcelable {
    public String channelID;
    public byte channelType;
    public String channelName;
    public String channelRemark;
    public String avatar;
    public String avatarCacheKey;
    public String username;
    public int showNick;
    public int top;
    public int save;
    public int mute;
    public int forbidden;
    public int invite;
    public int status = 1;
    public int follow;
    public int isDeleted;
    public int online;
    public long lastOffline;
    public int receipt;
    public int robot;
    /** Burn-after-reading: on, and the seconds a message lives after it was seen. */
    public int flame;
    public int flameSecond;
    public long version;
    public String createdAt;
    public String updatedAt;
    public HashMap<String, Object> localExtra;
    public HashMap<String, Object> remoteExtraMap;

    public WKChannel() {
    }

    public WKChannel(String channelID, byte channelType) {
        this.channelID = channelID;
        this.channelType = channelType;
    }

    protected WKChannel(Parcel in) {
        channelID = in.readString();
        channelType = in.readByte();
        channelName = in.readString();
        channelRemark = in.readString();
        avatar = in.readString();
        avatarCacheKey = in.readString();
        username = in.readString();
        showNick = in.readInt();
        top = in.readInt();
        save = in.readInt();
        mute = in.readInt();
        forbidden = in.readInt();
        invite = in.readInt();
        status = in.readInt();
        follow = in.readInt();
        isDeleted = in.readInt();
        online = in.readInt();
        lastOffline = in.readLong();
        receipt = in.readInt();
        robot = in.readInt();
        version = in.readLong();
        createdAt = in.readString();
        updatedAt = in.readString();
        flame = in.readInt();
        flameSecond = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // localExtra and remoteExtraMap are not written here or read back in the Parcel
        // constructor, so a copy made from a Parcel has both null, unlike the SDK's entity, which
        // parcels them too.
        dest.writeString(channelID);
        dest.writeByte(channelType);
        dest.writeString(channelName);
        dest.writeString(channelRemark);
        dest.writeString(avatar);
        dest.writeString(avatarCacheKey);
        dest.writeString(username);
        dest.writeInt(showNick);
        dest.writeInt(top);
        dest.writeInt(save);
        dest.writeInt(mute);
        dest.writeInt(forbidden);
        dest.writeInt(invite);
        dest.writeInt(status);
        dest.writeInt(follow);
        dest.writeInt(isDeleted);
        dest.writeInt(online);
        dest.writeLong(lastOffline);
        dest.writeInt(receipt);
        dest.writeInt(robot);
        dest.writeLong(version);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeInt(flame);
        dest.writeInt(flameSecond);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WKChannel> CREATOR = new Creator<WKChannel>() {
        @Override
        public WKChannel createFromParcel(Parcel in) {
            return new WKChannel(in);
        }

        @Override
        public WKChannel[] newArray(int size) {
            return new WKChannel[size];
        }
    };

    @Override
    public String toString() {
        return "WKChannel{channelID='" + channelID + "', channelType=" + channelType + ", channelName='" + channelName
                + "'}";
    }
}
