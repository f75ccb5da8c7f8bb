package app.chat.util;

import com.chat.uikit.enity.UserInfo;

/** Receives a loaded user (null on failure). */
public interface UserCallback {
    default void onUserLoaded(int code, String msg, UserInfo userInfo) {
    }
}
