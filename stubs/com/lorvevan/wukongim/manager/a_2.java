package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;
import com.lorvevan.wukongim.interfaces.IChannelMemberInfoListener;

/**
 * Stand-in for the SDK's channel-to-member adapter (obfuscated name as the app calls it): when the user's channel
 * arrives, it is handed on as a member of the channel it was asked for.
 */
public class a_2 implements IChannelInfoListener {
    private final String channelID;
    private final byte channelType;
    private final IChannelMemberInfoListener listener;

    public a_2(String channelID, byte channelType, IChannelMemberInfoListener listener) {
        this.channelID = channelID;
        this.channelType = channelType;
        this.listener = listener;
    }

    @Override
    public void onResult(WKChannel channel) {
        if (listener == null) {
            return;
        }
        if (channel == null) {
            listener.onResult(null);
            return;
        }
        WKChannelMember member = new WKChannelMember();
        member.channelID = channelID;
        member.channelType = channelType;
        member.memberUID = channel.channelID;
        member.memberName = channel.channelName;
        member.memberRemark = channel.channelRemark;
        member.memberAvatar = channel.avatar;
        listener.onResult(member);
    }
}
