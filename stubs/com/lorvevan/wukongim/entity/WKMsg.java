package com.lorvevan.wukongim.entity;

import java.util.List;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.HashMap;

/** Stand-in for the WuKongIM SDK's message entity. */
public class WKMsg {
    public long clientSeq;
    public String clientMsgNO;
    public String messageID;
    public int messageSeq;
    public long orderSeq;
    public long timestamp;
    public String fromUID;
    public String channelID;
    public byte channelType;
    public int type;
    public String content;
    public int status;
    public int voiceStatus;
    public int isDeleted;
    public String createdAt;
    public String updatedAt;
    public String robotID;
    public String topicID;
    public int flame;
    public int flameSecond;
    public int viewed;
    public long viewedAt;
    public WKMsgSetting setting = new WKMsgSetting();
    public WKMsgHeader header = new WKMsgHeader();
    public WKMsgExtra remoteExtra = new WKMsgExtra();
    public HashMap<String, Object> localExtraMap;
    public WKMessageContent baseContentMsgModel;
    /** Reactions of the message. */
    public List<WKMsgReaction> reactionList;
    private WKChannel channelInfo;
    private WKChannel from;
    private WKChannelMember memberOfFrom;

    /** The sender's channel (looked up by fromUID when not set). */
    public WKChannel getFrom() {
        if (from == null && fromUID != null) {
            from = com.lorvevan.wukongim.manager.ChannelManager.getInstance().getChannel(fromUID, WKChannelType.PERSONAL);
        }
        return from;
    }

    public void setFrom(WKChannel from) {
        this.from = from;
    }

    /** The sender as a member of a group channel. */
    public WKChannelMember getMemberOfFrom() {
        return memberOfFrom;
    }

    public void setMemberOfFrom(WKChannelMember memberOfFrom) {
        this.memberOfFrom = memberOfFrom;
    }

    public void setChannelInfo(WKChannel channel) {
        this.channelInfo = channel;
    }

    public WKChannel getChannelInfo() {
        return channelInfo;
    }

    @Override
    public String toString() {
        return "WKMsg{clientMsgNO='" + clientMsgNO + "', channelID='" + channelID + "', channelType=" + channelType
                + ", type=" + type + ", status=" + status + "}";
    }
}
