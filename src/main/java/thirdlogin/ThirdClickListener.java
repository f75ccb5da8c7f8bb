package thirdlogin;

import android.view.View;

import com.chat.base.config.AppConfig;
import com.chat.login.R;
import com.chat.login.ui.ThirdLoginActivity;

import app.media.DialogHelper;

/**
 * Buttons of the third-party login screen: 0 gitee, 1 github (log in with that provider), 2 settings: the API
 * server's address, typed in a dialog.
 */
public final class ThirdClickListener implements View.OnClickListener {
    public final ThirdLoginActivity activity;
    public final int kind;

    public ThirdClickListener(ThirdLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.loginWithThird("gitee");
                break;
            case 1:
                activity.loginWithThird("github");
                break;
            default:
                DialogHelper.showInputDialog(activity, activity.getString(R.string.chat_login_api_setting), "",
                        AppConfig.baseUrl, "http://", 200, AppConfig::setApiUrl);
                break;
        }
    }
}
