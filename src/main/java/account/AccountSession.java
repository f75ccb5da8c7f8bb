package account;

import android.content.Context;
import android.content.Intent;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.ui.WKLoginActivity;
import com.lorvevan.wukongim.WKIM;

import app.call.ActivityHolder;

/** The logged-in account's session. */
public final class AccountSession {
    private AccountSession() {
    }

    /**
     * Ends the session: the stored login token and the RSA key are cleared and the login screen opens in place of the
     * app's screens.
     */
    public static void quit(int reason) {
        UserInfoEntity userInfo = AppConfig.getUserInfo();
        if (userInfo != null) {
            userInfo.token = "";
            AppConfig.saveUserInfo(userInfo);
        }
        WKIM.getInstance().getCmdManager().setRsaPublicKey("");
        Context context = ActivityHolder.instance.getCurrentContext();
        if (context != null) {
            Intent intent = new Intent(context, WKLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
