package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the WuKongIM SDK's channel member manager over the in-memory member store. */
public class ChannelMembersManager extends BaseManager {
    private static final ChannelMembersManager INSTANCE = new ChannelMembersManager();

    public static ChannelMembersManager getInstance() {
        return INSTANCE;
    }

    public WKChannelMember getMember(String channelID, byte channelType, String uid) {
        return ChannelMembersDbManager.getInstance().query(channelID, channelType, uid);
    }

    public void save(WKChannelMember member) {
        ChannelMembersDbManager.getInstance().insertOrUpdate(member);
    }

    public List<WKChannelMember> getRobotMembers(String channelID, byte channelType) {
        List<WKChannelMember> result = new ArrayList<>();
        for (WKChannelMember member : ChannelMembersDbManager.getInstance().queryMembers(channelID, channelType)) {
            if (member.robot == 1) {
                result.add(member);
            }
        }
        return result;
    }

    /** The app's member list, which the SDK asks for a page of a channel's members. */
    private com.lorvevan.wukongim.interfaces.IGetChannelMemberList memberListListener;

    public void addOnGetChannelMemberListListener(com.lorvevan.wukongim.interfaces.IGetChannelMemberList listener) {
        memberListListener = listener;
    }

    /** A page of the channel's members whose name has the keyword, from the app's member list (none without it). */
    public void getWithPageOrSearch(String channelID, byte channelType, String keyword, int page, int limit,
            com.lorvevan.wukongim.interfaces.IChannelMemberListResult result) {
        com.lorvevan.wukongim.interfaces.IGetChannelMemberList listener = memberListListener;
        if (listener == null) {
            result.onResult(new ArrayList<>());
            return;
        }
        listener.request(channelID, channelType, keyword == null ? "" : keyword, page, limit, result);
    }

    /** The highest member version of the channel (0 when no member is stored). */
    public long getMaxVersion(String channelID, byte channelType) {
        long max = 0;
        for (WKChannelMember member : ChannelMembersDbManager.getInstance().queryMembers(channelID, channelType)) {
            max = Math.max(max, member.version);
        }
        return max;
    }

    /** The user ids of the channel's members. */
    public List<String> getMembersId(String channelID, byte channelType) {
        List<String> result = new ArrayList<>();
        for (WKChannelMember member : ChannelMembersDbManager.getInstance().queryMembers(channelID, channelType)) {
            result.add(member.memberUID);
        }
        return result;
    }
}
