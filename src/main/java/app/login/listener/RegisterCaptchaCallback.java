/*
 * Receives the slider captcha outcome on the registration screen. Status 0 shows the activity's
 * loading popup and requests a registration code through LoginService. The request carries the
 * zone, the stored phone, the captcha key and the slide point, and its reply goes to a callback
 * built on the activity's presenter. Status -1 closes the captcha dialog, and any other status
 * shows a too-many-refreshes toast.
 */
package app.login.listener;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.views.captcha.CaptchaListener;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.R;
import com.chat.login.ui.WKRegisterActivity;
import com.google.android.material.internal.c_2;

import app.login.model.LoginPresenter;
import app.login.model.LoginService;
import app.login.model.ModelHolder;
import app.login.model.PresenterCallback;
import app.util.EmoticonCodeUtil;

public final class RegisterCaptchaCallback implements CaptchaListener {
    public final WKRegisterActivity activity;
    public final String phone;

    public RegisterCaptchaCallback(WKRegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override // com.chat.base.views.captcha.CaptchaListener
    public final void onResult(CaptchaSliderView captchaSliderView, CaptchaSliderView.CaptchaResult captchaResult) {
        int status = captchaResult.status;
        WKRegisterActivity activity = this.activity;
        if (status == 0) {
            WKRegisterActivity.getLoadingPopup(activity).show();
            LoginPresenter presenter = activity.presenter;
            // String.replace removes every "00", not only a leading one; e.g. "0086" becomes "86".
            String zone = activity.areaCode.replace("00", "");
            String key = captchaResult.data.key;
            // The slide point is sent as "x,y"; e.g. x 120 and y 45 become "120,45".
            String point = captchaResult.data.point.x + "," + captchaResult.data.point.y;
            WKBaseModel model = ModelHolder.model;
            PresenterCallback callback = new PresenterCallback(presenter, 6);
            JSONObject object = EmoticonCodeUtil.jsonOf("zone", zone);
            object.put("phone", this.phone);
            model.request(WKBaseModel.createService(LoginService.class).sendRegisterCode(object, key, point),
                    new c_2(callback, 10));
        } else if (captchaResult.status.intValue() == -1) {
            Dialog captchaDialog = activity.captchaDialog;
            // The dialog field can be null, so it is checked before dismissing.
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
        } else {
            String message = activity.getString(R.string.captcha_refresh_too_many_times);
            activity.showToast(message);
        }
    }
}
