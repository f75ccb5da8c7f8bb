package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IRefreshChannelMember;
import com.lorvevan.wukongim.interfaces.ISyncChannelMembers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WuKongIM SDK's channel member manager over the in-memory member store: a saved member is told to
 * the refresh listeners (on the main thread); a channel whose members are wanted is handed to the app's member sync.
 */
public class ChannelMembersManager extends BaseManager {
    private static final ChannelMembersManager INSTANCE = new ChannelMembersManager();
    private final Map<String, IRefreshChannelMember> refreshListeners = new LinkedHashMap<>();
    private ISyncChannelMembers syncListener;

    public static ChannelMembersManager getInstance() {
        return INSTANCE;
    }

    public WKChannelMember getMember(String channelID, byte channelType, String uid) {
        return ChannelMembersDbManager.getInstance().query(channelID, channelType, uid);
    }

    public void save(WKChannelMember member) {
        ChannelMembersDbManager.getInstance().insertOrUpdate(member);
        List<IRefreshChannelMember> listeners;
        synchronized (refreshListeners) {
            listeners = new ArrayList<>(refreshListeners.values());
        }
        if (!listeners.isEmpty()) {
            runOnMainThread(() -> listeners.forEach(listener -> listener.onRefresh(member, true)));
        }
    }

    /** The channel's members now (removed ones left out). */
    public List<WKChannelMember> getMembers(String channelID, byte channelType) {
        List<WKChannelMember> result = new ArrayList<>();
        for (WKChannelMember member : ChannelMembersDbManager.getInstance().queryMembers(channelID, channelType)) {
            if (member.isDeleted == 0) {
                result.add(member);
            }
        }
        return result;
    }

    public void addOnRefreshChannelMemberInfo(String key, IRefreshChannelMember listener) {
        synchronized (refreshListeners) {
            refreshListeners.put(key, listener);
        }
    }

    public void removeRefreshChannelMemberInfo(String key) {
        synchronized (refreshListeners) {
            refreshListeners.remove(key);
        }
    }

    /** The app's member sync, which the SDK asks when a channel's members are wanted. */
    public void addOnSyncChannelMembers(ISyncChannelMembers listener) {
        this.syncListener = listener;
    }

    /** Asks the app to sync the channel's members (from the version of the newest member stored). */
    public void setOnSyncChannelMembers(String channelID, byte channelType) {
        if (syncListener != null) {
            syncListener.onSyncChannelMembers(channelID, channelType);
        }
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

    /** The user ids of the channel's members (removed ones left out). */
    public List<String> getMembersId(String channelID, byte channelType) {
        List<String> result = new ArrayList<>();
        for (WKChannelMember member : getMembers(channelID, channelType)) {
            result.add(member.memberUID);
        }
        return result;
    }
}
