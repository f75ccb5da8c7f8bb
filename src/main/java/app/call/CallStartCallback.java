/*
 * Handles the result of starting a call. On failure it shows the error code and message as a
 * toast. On success it pushes the user's profile to the call kit and registers a CallStateObserver
 * on the same CallManager, so later call events update that manager and post call messages.
 */
package app.call;

import androidx.core.util.Preconditions$zzc;
import androidx.fragment.app.f0_2;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import app.media.ToastHelper;

public final class CallStartCallback extends TUICallback {
    public final CallManager callManager;
    public final f0_2 activity;
    public final String callId;

    public CallStartCallback(final CallManager callManager, final f0_2 activity, final String callId) {
        super();
        this.callManager = callManager;
        this.activity = activity;
        this.callId = callId;
    }

    @Override
    public final void onError(final int errorCode, final String errorMessage) {
        final StringBuilder sb = new StringBuilder(Preconditions$zzc.b(""));
        sb.append(errorCode);
        sb.append("");
        sb.append(errorMessage);
        ToastHelper.INSTANCE.show(2, sb.toString());
    }

    @Override
    public final void onSuccess() {
        CallManager.updateSelfInfo(this.activity, this.callId);
        TUICallEngine.createInstance(this.activity).addObserver(new CallStateObserver(this.callManager));
    }
}
