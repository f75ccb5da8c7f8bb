package thirdlogin;

import android.view.View;

import com.chat.login.ui.ThirdLoginActivity;

/** Long click on the title of the third-party login screen: the API server's address, as the settings button. */
public final class ThirdLongClickListener implements View.OnLongClickListener {
    public final ThirdLoginActivity activity;
    public final int kind;

    public ThirdLongClickListener(ThirdLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        new ThirdClickListener(activity, 2).onClick(view);
        return true;
    }
}
