package thirdlogin;

import android.view.View;

import com.chat.login.ui.ThirdLoginActivity;

/** Buttons of the third-party login screen: 0 gitee, 1 github (log in with that provider), 2 settings. */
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
                break;
        }
    }
}
