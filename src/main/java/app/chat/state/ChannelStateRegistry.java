package app.chat.state;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.WKIM;

import java.util.ArrayList;
import java.util.List;

import app.channel.ChannelStateStore;
import app.net.RequestCallback;

/**
 * The channel state model: reminders done, unread cleared (in the IM SDK too) and message extras synced on the
 * server; {@link #instance} holds the channel states (calls in progress) the last sync brought.
 */
public final class ChannelStateRegistry extends WKBaseModel {
    public static final ChannelStateRegistry INSTANCE = new ChannelStateRegistry();
    public static final ChannelStateRegistry baseModel = INSTANCE;
    public static final ChannelStateStore instance = new ChannelStateStore();

    private static final RequestCallback IGNORE = result -> {
    };

    /** Marks the reminders done on the server. */
    public void doneReminders(List<Long> reminderIds) {
        if (reminderIds == null || reminderIds.isEmpty()) {
            return;
        }
        request(WKBaseModel.createService(ChannelApi.class).doneReminders(new ArrayList<>(reminderIds)), IGNORE);
    }

    public void markRemindersDone(List<Long> reminderIds) {
        doneReminders(reminderIds);
    }

    /** Clears the channel's unread count in the IM SDK and on the server. */
    public void clearUnread(String channelId, byte channelType) {
        WKIM.getInstance().getConversationManager().updateRedDot(channelId, channelType, 0);
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", Integer.valueOf(channelType));
        body.put("unread", Integer.valueOf(0));
        request(WKBaseModel.createService(ChannelApi.class).clearUnread(body), IGNORE);
    }

    /** Resets the channel's conversation on the server: it is deleted there (its unread count with it). */
    public void resetChannel(String channelId, byte channelType, int unread, Object extra) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", Integer.valueOf(channelType));
        request(WKBaseModel.createService(ChannelApi.class).deleteConversation(body), IGNORE);
    }

    /** Fetches the extras (reads, edits, pins) of the channel's messages. */
    public void syncExtra(String channelId, byte channelType) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", Integer.valueOf(channelType));
        request(WKBaseModel.createService(ChannelApi.class).syncExtra(body), IGNORE);
    }
}
