/*
 * Moves the captcha's slider image as the seek bar is dragged, and on release turns its position
 * into a point reported through the view's result listener. Status 0 carries the key and point;
 * status -1 is reported when no captcha key is held.
 */
package com.chat.base.views.captcha;

import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;

import androidx.core.util.Preconditions;

public final class SliderSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CaptchaSliderView sliderView;

    public SliderSeekBarListener(CaptchaSliderView sliderView) {
        this.sliderView = sliderView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress runs 0 to 100 across the free track: progress 50 in a 300 px container with
            // a 60 px slider gives 0.5 * 240 = 120.
            float x = progress / 100.0f * ((float) sliderView.container.getWidth() - sliderView.sliderView.getWidth());
            sliderView.sliderView.setX(x);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        float x = sliderView.sliderView.getX();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        float x = sliderView.sliderView.getX();
        CaptchaSliderView.Point body = new CaptchaSliderView.Point(
                (int) (x / sliderView.pixelScale), sliderView.pointY);
        Log.d("",
                Preconditions.zzc.b("") + body.x + Preconditions.zzc.b("") + sliderView.pixelScale + Preconditions.zzc.b("") + x);

        // An empty or null key means no puzzle is loaded, so status -1 is reported with no data.
        if (TextUtils.isEmpty(sliderView.captchaKey)){
            if(sliderView.resultListener != null){
                CaptchaSliderView.CaptchaResult captchaResult = new CaptchaSliderView.CaptchaResult(-1, Preconditions.zzc.b(""), null);
                sliderView.resultListener.onResult(sliderView, captchaResult);
            }
        }else {
            if(sliderView.resultListener != null){
                CaptchaSliderView.CaptchaResult captchaResult = new CaptchaSliderView.CaptchaResult(0, Preconditions.zzc.b(""), new CaptchaSliderView.Data(sliderView.captchaKey,body));
                sliderView.resultListener.onResult(sliderView, captchaResult);
            }
        }
    }
}
