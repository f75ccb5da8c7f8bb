package com.lorvevan.wukongim.db;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the WuKongIM SDK's channel member table: an in-memory store per channel. */
public class ChannelMembersDbManager {
    private static final ChannelMembersDbManager INSTANCE = new ChannelMembersDbManager();
    /**
     * Members live only in these per-channel maps for as long as the process runs, whereas the
     * WuKongIM SDK keeps them in its SQLite database.
     */
    private final Map<String, Map<String, WKChannelMember>> members = new LinkedHashMap<>();

    public static ChannelMembersDbManager getInstance() {
        return INSTANCE;
    }

    private static String key(String channelID, byte channelType) {
        return channelType + ":" + channelID;
    }

    public synchronized WKChannelMember query(String channelID, byte channelType, String uid) {
        Map<String, WKChannelMember> map = members.get(key(channelID, channelType));
        return map == null || uid == null ? null : map.get(uid);
    }

    public synchronized List<WKChannelMember> queryWithUIDs(String channelID, byte channelType, List<String> uids) {
        List<WKChannelMember> result = new ArrayList<>();
        Map<String, WKChannelMember> map = members.get(key(channelID, channelType));
        if (map == null || uids == null) {
            return result;
        }
        for (String uid : uids) {
            WKChannelMember member = map.get(uid);
            if (member != null) {
                result.add(member);
            }
        }
        return result;
    }

    public synchronized List<WKChannelMember> queryMembers(String channelID, byte channelType) {
        Map<String, WKChannelMember> map = members.get(key(channelID, channelType));
        return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
    }

    public synchronized void insertOrUpdate(WKChannelMember member) {
        if (member == null || member.channelID == null || member.memberUID == null) {
            return;
        }
        members.computeIfAbsent(key(member.channelID, member.channelType), k -> new LinkedHashMap<>())
                .put(member.memberUID, member);
    }
}
