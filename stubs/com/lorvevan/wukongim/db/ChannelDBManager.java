package com.lorvevan.wukongim.db;

import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the WuKongIM SDK's channel table: an in-memory store keyed by channel id and type. */
public class ChannelDBManager {
    private static final ChannelDBManager INSTANCE = new ChannelDBManager();
    /**
     * Channels live only in this map for as long as the process runs, whereas the WuKongIM SDK
     * keeps them in its SQLite database.
     */
    private final Map<String, WKChannel> channels = new LinkedHashMap<>();

    public static ChannelDBManager getInstance() {
        return INSTANCE;
    }

    static String key(String channelID, byte channelType) {
        return channelType + ":" + channelID;
    }

    public synchronized WKChannel query(String channelID, byte channelType) {
        return channels.get(key(channelID, channelType));
    }

    public synchronized List<WKChannel> queryWithChannelIdsAndChannelType(List<String> channelIDs, byte channelType) {
        List<WKChannel> result = new ArrayList<>();
        if (channelIDs == null) {
            return result;
        }
        for (String id : channelIDs) {
            WKChannel channel = channels.get(key(id, channelType));
            if (channel != null) {
                result.add(channel);
            }
        }
        return result;
    }

    public synchronized void insertOrUpdate(WKChannel channel) {
        if (channel != null && channel.channelID != null) {
            channels.put(key(channel.channelID, channel.channelType), channel);
        }
    }

    public synchronized List<WKChannel> queryAll() {
        return new ArrayList<>(channels.values());
    }
}
