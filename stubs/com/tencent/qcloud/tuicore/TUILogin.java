package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * Stand-in for TUICore's TUILogin. The call service is a host that is not here: login keeps the user id and reports
 * success on the main thread so the app's code after login runs.
 */
public class TUILogin {
    private static volatile String loginUser;
    private static volatile int sdkAppId;

    public static void login(Context context, int appId, String userId, String userSig, TUICallback callback) {
        sdkAppId = appId;
        loginUser = userId;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }
}
