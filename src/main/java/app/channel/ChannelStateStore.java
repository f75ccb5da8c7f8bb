package app.channel;

import com.lorvevan.wukongim.entity.WKChannelState;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsLogger;

/** Progress of a sync: the channel states received, the highest command sequence seen and the sync version. */
public class ChannelStateStore {
    public int maxSeq;
    public int savedMaxSeq;
    public List<WKChannelState> channelStates = new ArrayList<>();
    public int index;
    public long version;

    public static void saveMaxSeq(ChannelStateStore store) {
        store.savedMaxSeq = store.maxSeq;
    }

    /** Continues the sync after the given sequence. */
    public static void syncNext(ChannelStateStore store, int seq) {
        if (seq > store.maxSeq) {
            store.maxSeq = seq;
        }
    }

    public static void setVersion(ChannelStateStore store, long version) {
        store.version = version;
    }

    /** Walks the received channel states. */
    public void process() {
        if (channelStates == null) {
            index = 0;
            return;
        }
        index = channelStates.size();
    }

    /** The channel states are synced: the conversation list's calling handler redraws the calling badges. */
    public void dispatch() {
        AnalyticsLogger.registry.invokeFirst(this, "refresh_calling");
    }

    /** A sync round ended: the highest sequence seen so far is kept. */
    public void finishSync() {
        saveMaxSeq(this);
    }
}
