package app.media;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A notification channel's settings (key, label, importance, sound, vibration), and through {@link #INSTANCE} the
 * per-channel read sequences and flags kept in memory.
 */
public class ChannelConfig {
    public static final ChannelConfig INSTANCE = new ChannelConfig();
    /** The channels' read store: b holds the minimum message sequence by channel id and type. */
    public static final top.zibin.luban.io.a_2 store = new top.zibin.luban.io.a_2(null, new HashMap<Object, Object>());

    public String key;
    public String label;
    public String tag;
    public int type;
    public Uri uri;
    public long[] offsets;
    public int trackIndex;

    private final ConcurrentHashMap<String, Long> readSeqs = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Integer> flags = new ConcurrentHashMap<>();

    private static String channelKey(String channelId, byte channelType) {
        return channelId + "|" + channelType;
    }

    public long getReadSeq(String channelId, byte channelType) {
        Long seq = readSeqs.get(channelKey(channelId, channelType));
        return seq == null ? 0L : seq;
    }

    public void setReadSeq(String channelId, byte channelType, long seq) {
        readSeqs.put(channelKey(channelId, channelType), seq);
    }

    public int getScanSetting(String channelId, byte channelType) {
        Integer value = flags.get(channelKey(channelId, channelType) + "|scan");
        return value == null ? 0 : value;
    }

    public void setChannelFlag(String channelId, byte channelType, int value) {
        flags.put(channelKey(channelId, channelType) + "|scan", value);
    }
}
