package account;

import com.chat.uikit.user.BindPhoneActivity;

/** Pending verification code request of the bind-phone screen. */
public final class BindPhoneTask {
    public final BindPhoneActivity activity;

    public BindPhoneTask(BindPhoneActivity activity) {
        this.activity = activity;
    }
}
