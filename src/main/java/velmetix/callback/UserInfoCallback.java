package velmetix.callback;

import com.chat.velmetix.model.UserInfo;

/**
 * Receives the wallet user info (balance, pay-password flag) requested before an envelope is sent.
 *
 * <p>The user-info request reports through {@link #onUserInfo}; the group-send screen's callback implements it as
 * {@link #onEnvelopeSent} (the two names of one call are joined here).
 */
public interface UserInfoCallback {

    void onEnvelopeSent(int code, String msg, UserInfo data);

    default void onUserInfo(int code, String msg, UserInfo data) {
        onEnvelopeSent(code, msg == null ? "" : msg, data == null ? new UserInfo() : data);
    }
}
