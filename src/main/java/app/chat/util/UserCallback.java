package app.chat.util;

import com.chat.uikit.enity.UserInfo;

/** Receives a loaded user (null on failure), or the user info the me tab synced. */
public interface UserCallback {
    default void onUserLoaded(int code, String msg, UserInfo userInfo) {
    }

    default void onUserInfoSynced(int code, String msg, UserInfo userInfo) {
    }
}
