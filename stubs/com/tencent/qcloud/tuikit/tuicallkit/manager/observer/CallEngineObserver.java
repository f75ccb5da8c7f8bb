package com.tencent.qcloud.tuikit.tuicallkit.manager.observer;

/** Stand-in for TUICallKit's call-engine observer (plain: the call SDK is a host not present here). */
public class CallEngineObserver {
    /** Body of the observer's delayed step. */
    public static void a(CallEngineObserver observer) {
    }
}
