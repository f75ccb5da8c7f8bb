/*
 * A click handler for a captcha slider view whose action is fixed by the mode given at
 * construction: mode 0 makes the view retry, and any other mode passes the view and a result with
 * code -1 to the view's result listener.
 */
package app.captcha;

import android.view.View;

import androidx.core.util.Preconditions$zzc;

import com.chat.base.views.captcha.CaptchaListener;
import com.chat.base.views.captcha.CaptchaSliderView;

public final class CaptchaClickListener implements View.OnClickListener {
    public final CaptchaSliderView view;
    public final int mode;

    public CaptchaClickListener(CaptchaSliderView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        CaptchaSliderView view = this.view;
        switch (mode) {
            case 0: {
                int DEFAULT_STATE = CaptchaSliderView.DEFAULT_STATE;
                view.retry();
                break;
            }
            default: {
                // With no result listener set, a click in this mode does nothing.
                CaptchaListener listener = view.resultListener;
                if (listener != null) {
                    listener.onResult(view, new CaptchaSliderView.CaptchaResult(-1, Preconditions$zzc.b(""), null));
                    break;
                }
                break;
            }
        }
    }
}
