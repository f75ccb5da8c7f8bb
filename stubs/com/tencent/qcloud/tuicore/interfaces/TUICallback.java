package com.tencent.qcloud.tuicore.interfaces;

/** Stand-in for TUICore's TUICallback: the result of a TUICore call. */
public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
