package account;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;

/** The logged-in account's session. */
public final class AccountSession {
    private AccountSession() {
    }

    /** Ends the session: the stored login token is cleared (the next start goes to the login screen). */
    public static void quit(int reason) {
        UserInfoEntity userInfo = AppConfig.getUserInfo();
        if (userInfo != null) {
            userInfo.token = "";
            AppConfig.saveUserInfo(userInfo);
        }
    }
}
