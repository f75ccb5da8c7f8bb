package dispatch;

import com.chat.base.entity.AppInfo;

/** Receiver of an API result and of the authorization dialog's data. */
public class CallbackDispatcher {
    public void onResult(int code, String msg) {
    }

    public void showAuthDialog(int code, String msg, AppInfo appInfo) {
    }
}
