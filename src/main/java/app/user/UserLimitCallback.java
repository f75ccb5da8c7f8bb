package app.user;

import com.chat.base.entity.UserLimitInfo;

/** Receives the user's limits loaded from the server. */
public interface UserLimitCallback {
    void onUserLimitLoaded(int code, UserLimitInfo info);

    default void onLimitResult(int code, UserLimitInfo info) {
        onUserLimitLoaded(code, info);
    }
}
