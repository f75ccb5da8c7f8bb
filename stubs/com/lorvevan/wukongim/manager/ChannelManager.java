package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.db.ChannelDBManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.interfaces.IGetChannelInfo;
import com.lorvevan.wukongim.interfaces.IRefreshChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the WuKongIM SDK's channel manager over the in-memory channel store. */
public class ChannelManager extends BaseManager {
    private static final ChannelManager INSTANCE = new ChannelManager();
    private final Map<String, IRefreshChannel> refreshListeners = new LinkedHashMap<>();
    private IGetChannelInfo getChannelInfo;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public WKChannel getChannel(String channelID, byte channelType) {
        if (channelID == null) {
            return null;
        }
        return ChannelDBManager.getInstance().query(channelID, channelType);
    }

    /**
     * The SDK asks the app's server for the channel: a channel it does not know through the app's provider (what it
     * hands back is stored and refreshed); a known channel is handed to the refresh listeners again.
     */
    public void fetchChannelInfo(String channelID, byte channelType) {
        WKChannel channel = getChannel(channelID, channelType);
        if (channel != null) {
            notifyRefresh(channel, true);
        } else if (getChannelInfo != null) {
            saveOrUpdateChannel(getChannelInfo.onGetChannelInfo(channelID, channelType, this::saveOrUpdateChannel));
        }
    }

    /** The app's provider of the channels the SDK does not know. */
    public void addOnGetChannelInfoListener(IGetChannelInfo listener) {
        getChannelInfo = listener;
    }

    /** A new name for the channel. */
    public void updateName(String channelID, byte channelType, String name) {
        WKChannel channel = getChannel(channelID, channelType);
        if (channel != null) {
            channel.channelName = name;
            saveOrUpdateChannel(channel);
        }
    }

    /** A new remark for the channel. */
    public void updateRemark(String channelID, byte channelType, String remark) {
        WKChannel channel = getChannel(channelID, channelType);
        if (channel != null) {
            channel.channelRemark = remark;
            saveOrUpdateChannel(channel);
        }
    }

    /** A new avatar cache key for the channel: its avatar is loaded again. */
    public void updateAvatarCacheKey(String channelID, byte channelType, String avatarCacheKey) {
        WKChannel channel = getChannel(channelID, channelType);
        if (channel != null) {
            channel.avatarCacheKey = avatarCacheKey;
            saveOrUpdateChannel(channel);
        }
    }

    public void saveOrUpdateChannel(WKChannel channel) {
        if (channel == null) {
            return;
        }
        ChannelDBManager.getInstance().insertOrUpdate(channel);
        notifyRefresh(channel, true);
    }

    public void saveOrUpdateChannels(List<WKChannel> list, boolean notify) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            WKChannel channel = list.get(i);
            ChannelDBManager.getInstance().insertOrUpdate(channel);
            if (notify) {
                notifyRefresh(channel, i == list.size() - 1);
            }
        }
    }

    public List<WKChannel> getWithFollowAndStatus(byte channelType, int follow, int status) {
        List<WKChannel> result = new ArrayList<>();
        for (WKChannel channel : ChannelDBManager.getInstance().queryAll()) {
            if (channel.channelType == channelType && channel.follow == follow && channel.status == status) {
                result.add(channel);
            }
        }
        return result;
    }

    public boolean isFriend(String uid) {
        WKChannel channel = getChannel(uid, WKChannelType.PERSONAL);
        return channel != null && channel.follow == 1 && channel.isDeleted == 0;
    }

    public void addOnRefreshChannelInfo(String key, IRefreshChannel listener) {
        if (key == null || listener == null) {
            return;
        }
        synchronized (refreshListeners) {
            refreshListeners.put(key, listener);
        }
    }

    public void removeRefreshChannelInfo(String key) {
        if (key == null) {
            return;
        }
        synchronized (refreshListeners) {
            refreshListeners.remove(key);
        }
    }

    private void notifyRefresh(WKChannel channel, boolean isEnd) {
        List<IRefreshChannel> listeners;
        synchronized (refreshListeners) {
            listeners = new ArrayList<>(refreshListeners.values());
        }
        if (listeners.isEmpty()) {
            return;
        }
        runOnMainThread(() -> {
            for (IRefreshChannel listener : listeners) {
                listener.onRefreshChannel(channel, isEnd);
            }
        });
    }
}
