package app.login.listener;

import android.os.CountDownTimer;

import com.chat.login.ui.ThirdLoginActivity;

/** Counts down the minute a third-party login page stays valid (plain). */
public final class LoginCountDownTimer extends CountDownTimer {
    public final ThirdLoginActivity activity;

    public LoginCountDownTimer(ThirdLoginActivity activity) {
        super(60_000L, 1_000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.setToken(null);
    }
}
