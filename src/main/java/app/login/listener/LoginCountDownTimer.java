package app.login.listener;

import android.os.CountDownTimer;

import com.chat.base.base.WKBaseModel;
import com.chat.login.ui.ThirdLoginActivity;

import app.callback.CallbackDispatcher;
import app.login.model.LoginResultCallback;
import app.login.model.LoginService;
import app.login.model.ModelHolder;
import login.ChannelHolder;

/**
 * Counts down the minute a third-party login page stays valid: each second it asks the server whether the page
 * authorised the auth code; once it did, the answer (the user) goes through the login dispatcher to the screen.
 */
public final class LoginCountDownTimer extends CountDownTimer {
    public final ThirdLoginActivity activity;
    /** Whether a question is on its way. */
    private boolean asking;

    public LoginCountDownTimer(ThirdLoginActivity activity) {
        super(60_000L, 1_000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String token = activity.getToken();
        if (token == null || asking) {
            return;
        }
        asking = true;
        CallbackDispatcher dispatcher = new CallbackDispatcher(10, new ChannelHolder(activity), token);
        ModelHolder.model.request(WKBaseModel.createService(LoginService.class).getThirdLoginResult(token),
                new LoginResultCallback(dispatcher) {
                    @Override
                    public void onSuccess(Object result) {
                        asking = false;
                        super.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, String body) {
                        asking = false;
                        // the device is to be confirmed first (110): the screen is told; else not authorised yet:
                        // asked again on the next tick
                        if (code == 110) {
                            super.onFailure(code, msg, body);
                        }
                    }
                });
    }

    @Override
    public void onFinish() {
        activity.setToken(null);
    }
}
