package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

/** Stand-in for TUICallKit's entry: keeps this user's call name and avatar (the call service is a host not here). */
public class TUICallKit {
    private static TUICallKit instance;
    private String nickname;
    private String avatar;

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        return instance;
    }

    public void setSelfInfo(String nickname, String avatar, TUICommonDefine.Callback callback) {
        this.nickname = nickname;
        this.avatar = avatar;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
