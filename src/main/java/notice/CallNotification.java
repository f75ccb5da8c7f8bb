package notice;

import android.app.NotificationManager;

import app.media.ChannelConfig;

/** The notification channel and small icon of the incoming-call alert. */
public final class CallNotification {
    /** The call-invitation channel: high importance (heads-up), vibrating. */
    public static final ChannelConfig channelId = new ChannelConfig();
    public static final int icon = com.chat.uikit.R.mipmap.icon_notice;

    static {
        channelId.key = "wk_call_invite";
        channelId.label = "Call invitations";
        channelId.tag = "Incoming call invitations";
        channelId.type = NotificationManager.IMPORTANCE_HIGH;
        channelId.offsets = new long[]{0, 1000, 1000};
    }

    private CallNotification() {
    }
}
