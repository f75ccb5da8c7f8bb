package com.chat.base.views.captcha;

/**
 * Result of the slider captcha: status 0 with the key and the point the user slid to, -1 closed or no captcha,
 * -2 too many refreshes.
 */
public interface CaptchaListener {
    void onResult(CaptchaSliderView view, CaptchaSliderView.CaptchaResult result);
}
