/*
 * Call event callbacks with empty bodies; subclasses override just the events they handle.
 */
package com.tencent.cloud.tuikit.engine.call;

/** Stand-in for the call engine SDK's TUICallObserver: call events, each a no-op until overridden. */
public abstract class TUICallObserver {
    public void onCallBegin(String callId, TUICallDefine.MediaType mediaType,
                            TUICallDefine.CallObserverExtraInfo info) {
    }

    public void onCallEnd(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallEndReason reason,
                          String userId, long totalTime, TUICallDefine.CallObserverExtraInfo info) {
    }

    public void onCallNotConnected(String callId, TUICallDefine.MediaType mediaType,
                                   TUICallDefine.CallEndReason reason, String userId,
                                   TUICallDefine.CallObserverExtraInfo info) {
    }

    public void onUserNoResponse(String userId) {
    }

    public void onUserReject(String userId) {
    }
}
