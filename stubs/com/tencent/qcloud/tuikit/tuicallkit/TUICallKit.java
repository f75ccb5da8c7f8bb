package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

/**
 * Stand-in for TUICallKit's entry: keeps this user's call name and avatar, and calls a user or members of a group
 * through the call engine stand-in (the call service is a host not here).
 */
public class TUICallKit {
    private Context context;

    private static TUICallKit instance;
    private String nickname;
    private String avatar;

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        instance.context = context;
        return instance;
    }

    public void call(String userId, com.tencent.cloud.tuikit.engine.call.TUICallDefine.MediaType mediaType,
            TUICommonDefine.Callback callback) {
        com.tencent.cloud.tuikit.engine.call.TUICallEngine.createInstance(context)
                .call(userId, 1, java.util.Collections.singletonList(userId), mediaType, callback);
    }

    public void groupCall(String groupId, java.util.List<String> userIdList,
            com.tencent.cloud.tuikit.engine.call.TUICallDefine.MediaType mediaType, TUICommonDefine.Callback callback) {
        com.tencent.cloud.tuikit.engine.call.TUICallEngine.createInstance(context)
                .call(groupId, 2, userIdList, mediaType, callback);
    }

    public void setSelfInfo(String nickname, String avatar, TUICommonDefine.Callback callback) {
        this.nickname = nickname;
        this.avatar = avatar;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
