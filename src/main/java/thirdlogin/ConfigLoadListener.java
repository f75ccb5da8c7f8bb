package thirdlogin;

import com.chat.base.common.AppConfigCallback;
import com.chat.base.entity.WKAPPConfig;
import com.chat.login.ui.ThirdLoginActivity;

/** Shows the API-url setting button of the third-party login screen when the app config allows it. */
public final class ConfigLoadListener implements AppConfigCallback {
    public final ThirdLoginActivity activity;

    public ConfigLoadListener(ThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded(int code, String msg, WKAPPConfig appConfig) {
        if (code == 200 && !activity.isFinishing()) {
            ThirdLoginActivity.updateApiUrlVisibility(activity, appConfig);
        }
    }
}
