/*
 * Holds the state of the current call (context, call id, media type and peer channel) and turns
 * call events into RTC messages in that channel. CallStateObserver fills and clears the call id
 * and media type. sendCallMessage does nothing until a channel has been set. updateSelfInfo pushes
 * the logged-in user's name and avatar URL to the call kit.
 */
package app.call;

import android.content.Context;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.entity.UserInfoEntity;
import com.chat.base.msg.model.WKRTCContent;
import com.chat.base.config.AppConfig;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;

import app.message.MessageSender;

public final class CallManager {
    /**
     * Used for string lookups by CallErrorCallback, which sets it from AppContext when it is null.
     */
    public Context context;
    public String callId;
    public TUICallDefine.MediaType mediaType;
    /**
     * Peer channel of the call; while it is null, sendCallMessage returns without sending.
     */
    public WKChannel channel;

    public static void sendCallMessage(final CallManager callManager, final String event, final int duration) {
        if (callManager.channel == null) {
            return;
        }
        final WKRTCContent wkrtcContent = new WKRTCContent();
        // Any media type other than Video, including null, is reported as audio.
        if (callManager.mediaType == TUICallDefine.MediaType.Video) {
            wkrtcContent.callType = "video";
        }
        else {
            wkrtcContent.callType = "audio";
        }
        wkrtcContent.event = event;
        wkrtcContent.duration = duration;
        final String callId = callManager.callId;
        // A null call id is sent as an empty string.
        wkrtcContent.callId = callId == null ? "" : callId;
        final WKMsg wkMsg = new WKMsg();
        final WKChannel channel = callManager.channel;
        wkMsg.channelID = channel.channelID;
        wkMsg.channelType = channel.channelType;
        wkMsg.type  = WKRTCContent.RTC_TYPE;
        wkMsg.baseContentMsgModel = wkrtcContent;
        wkMsg.setChannelInfo(channel);
        MessageSender.INSTANCE.send(wkMsg);
    }

    public static void updateSelfInfo(final Context context, final String id) {
        final UserInfoEntity userInfo = AppConfig.getUserInfo();
        final WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(AppConfig.getUid(), WKChannelType.PERSONAL);
        // A cache key is appended to the avatar URL; without a cached self channel the current
        // time is used, so the URL is different on each call.
        final StringBuilder sb = androidx.viewpager.widget.e.p(AppConfig.getAvatarUrl(id), Preconditions$zzc.b(""));
        String avatarCacheKey;
        if (channel == null) {
            avatarCacheKey = String.valueOf(System.currentTimeMillis());
        }
        else {
            avatarCacheKey = channel.avatarCacheKey;
        }
        sb.append(avatarCacheKey);
        TUICallKit.createInstance(context).setSelfInfo(userInfo.name, sb.toString(), new LogCallback());
    }
}
