package com.lorvevan.wukongim.entity;

import java.util.HashMap;

/** Stand-in for the WuKongIM SDK's channel (group) member entity. */
public class WKChannelMember {
    public String channelID;
    public byte channelType;
    public String memberUID;
    public String memberName;
    public String memberRemark;
    public String memberAvatar;
    public String memberAvatarCacheKey;
    public String memberInviteUID;
    public String remark;
    public int role;
    public int status = 1;
    public int isDeleted;
    public int robot;
    public long version;
    public long forbiddenExpirationTime;
    public String createdAt;
    public String updatedAt;
    public HashMap<String, Object> extraMap;
}
