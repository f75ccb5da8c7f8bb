/*
 * Listens to call-engine events and posts call result messages through CallManager. onCallBegin
 * records the call id and media type that sendCallMessage reads, and each outcome maps to an event
 * name such as CALL_ENDED, CALL_CANCELED, CALL_NO_ANSWER or CALL_REJECTED. onCallEnd clears the
 * manager's call id, media type and channel after sending, so later events send nothing until a
 * new channel is set.
 */
package app.call;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.config.AppConfig;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallObserver;

public final class CallStateObserver extends TUICallObserver {
    public final CallManager manager;

    public CallStateObserver(final CallManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onCallBegin(final String callId, final TUICallDefine.MediaType mediaType, final TUICallDefine.CallObserverExtraInfo info) {
        super.onCallBegin(callId, mediaType, info);
        this.manager.callId = callId;
        this.manager.mediaType = mediaType;
    }

    @Override
    public final void onCallEnd(final String callId, final TUICallDefine.MediaType mediaType, final TUICallDefine.CallEndReason reason, final String userId, final long totalTime, final TUICallDefine.CallObserverExtraInfo info) {
        super.onCallEnd(callId, mediaType, reason, userId, totalTime, info);
        final StringBuilder sb = new StringBuilder();
        sb.append(Preconditions$zzc.b(""));
        sb.append(AppConfig.getUid());
        sb.append(Preconditions$zzc.b(""));
        sb.append(userId);
        sb.append(Preconditions$zzc.b(""));
        Log.d("RTCEngine", sb.toString());
        // Only the caller side posts CALL_ENDED, with the total time cast to int as the duration;
        // the callee posts nothing here.
        if (info.role == TUICallDefine.Role.Caller) {
            CallManager.sendCallMessage(this.manager, "CALL_ENDED", (int)totalTime);
        }
        // These are cleared only after sending, because sendCallMessage reads them; once channel
        // is null, further sends are no-ops.
        this.manager.callId = null;
        this.manager.mediaType = null;
        this.manager.channel = null;
    }

    @Override
    public final void onCallNotConnected(final String callId, final TUICallDefine.MediaType mediaType, final TUICallDefine.CallEndReason reason, final String userId, final TUICallDefine.CallObserverExtraInfo info) {
        super.onCallNotConnected(callId, mediaType, reason, userId, info);
        // Only the caller reports an unconnected call, and only for the four reasons below; other
        // reasons send nothing, and the manager's state is left unchanged.
        if (info.role == TUICallDefine.Role.Caller) {
            if (reason == TUICallDefine.CallEndReason.CANCELED) {
                CallManager.sendCallMessage(this.manager, "CALL_CANCELED", 0);
            }
            else if (reason == TUICallDefine.CallEndReason.LINE_BUSY) {
                CallManager.sendCallMessage(this.manager, "CALL_BUSY", 0);
            }
            else if (reason == TUICallDefine.CallEndReason.OFFLINE) {
                CallManager.sendCallMessage(this.manager, "CALL_DISCONNECTED", 0);
            }
            else if (reason == TUICallDefine.CallEndReason.END_BY_SERVER) {
                CallManager.sendCallMessage(this.manager, "CALL_SYSTEM_NOTICE", 0);
            }
        }
    }

    @Override
    public final void onUserNoResponse(final String userId) {
        super.onUserNoResponse(userId);
        // Sent whatever the role, with zero duration.
        CallManager.sendCallMessage(this.manager, "CALL_NO_ANSWER", 0);
    }

    @Override
    public final void onUserReject(final String userId) {
        super.onUserReject(userId);
        CallManager.sendCallMessage(this.manager, "CALL_REJECTED", 0);
    }
}
