/*
 * A slider captcha widget: it inflates its layout, wires the refresh and close buttons and the
 * seek bar, and reports outcomes to a CaptchaListener as CaptchaResult objects. reloadCaptcha
 * shows loading and resets the slider, then either reports status -1 when no captchaSource is set
 * or runs a background task through TaskExecutor. retry counts attempts and reports status -2 once
 * the limit is reached. captchaKey, pixelScale and pointY are read by SliderSeekBarListener when
 * the user releases the slider. The nested @Keep classes are plain data holders, kept from removal
 * and renaming by code shrinking.
 */
package com.chat.base.views.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Keep;
import androidx.core.util.Preconditions;

import app.captcha.CaptchaClickListener;
import app.chat.MultiCallback;
import app.media.RunnableWrapper;
import app.net.dns.DnsResolverHelper;

import com.chat.base.R;

public class CaptchaSliderView extends RelativeLayout{

    public final ImageView refreshView;
    public final ImageView closeView;

    public final RelativeLayout container;
    public final ImageView backgroundView;
    public final ImageView sliderView;
    public final SeekBar seekBar;

    public final View loadingView;

    public String captchaKey = null;
    /**
     * Divisor that turns the slider's on-screen x into the x sent back in the result.
     */
    public double pixelScale;
    /**
     * Number of reloads made through retry; compared against CAPTCHA_RETRY_LIMIT.
     */
    public int retryCount = 0;
    /**
     * Sent unchanged as the y of the submitted point.
     */
    public int pointY = 0;

    public static final int DEFAULT_STATE = 0;

    public DnsResolverHelper captchaSource;
    public CaptchaListener resultListener;

    public CaptchaSliderView(Context context) {
        this(context,null);
    }

    public CaptchaSliderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CaptchaSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_slider_captcha, this, true);

        refreshView = findViewById(R.id.refreshIv);
        closeView = findViewById(R.id.closeIv);

        container = findViewById(R.id.captcha_container);
        backgroundView = findViewById(R.id.iv_background);
        sliderView = findViewById(R.id.iv_slider);
        seekBar = findViewById(R.id.seekbar_slider);

        loadingView = findViewById(R.id.loadingView);

        // The slider piece stays hidden until a puzzle has been shown.
        sliderView.setVisibility(INVISIBLE);

        // Refresh and close share one listener class, told apart by the integer argument.
        refreshView.setOnClickListener(new CaptchaClickListener(this,0));
        closeView.setOnClickListener(new CaptchaClickListener(this,1));
        // The seek bar listener moves the slider image and submits the answer on release.
        seekBar.setOnSeekBarChangeListener(new SliderSeekBarListener(this));
    }


    public void setOnCaptchaResultListener(CaptchaListener listener) {
        this.resultListener = listener;
    }

    @Keep
    public static class CaptchaResult{
        public Integer status;
        public String message;

        public Data data;

        public CaptchaResult(Integer status, String message, Data data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }

    }
    @Keep
    public static class Data{
        public String key;
        public Point point;

        public Data(String key, Point point) {
            this.key = key;
            this.point = point;
        }
    }
    @Keep
    public static class Point{
        public Integer x;
        public Integer y;

        public Point(Integer x, Integer y) {
            this.x = x;
            this.y = y;
        }
    }
    @Keep
    public static class CaptchaResponse {

        public int code;
        public CaptchaDataResponse data;
        public String message;
    }
    @Keep
    public static class CaptchaDataResponse {

        public String key;
        public String image_base64;
        public int tile_width;
        public int tile_height;
        public int tile_x;
        public int tile_y;
        public String tile_base64;
    }

    /**
     * Draws an opaque rounded rectangle with a 6 px corner radius, then draws src with SRC_IN, so
     * only source pixels inside the rounded shape survive and the corners stay transparent. The
     * paint colour matters only for its alpha.
     */
    public static Bitmap toRoundedBitmap(Bitmap src) {
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 6.0f;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, rect, paint);
        return output;
    }

    public final void reloadCaptcha() {
        if(loadingView != null){
            loadingView.setVisibility(VISIBLE);
        }
        // A progress set from code reaches the listener with fromUser false, so the slider image
        // is not moved by this reset.
        seekBar.setProgress(0);

        Log.d("", Preconditions.zzc.b("") + (captchaSource == null));
        // Without a source, the listener gets status -1 at once and no task is started.
        if(captchaSource == null){
            if(resultListener != null){
                CaptchaResult captchaResult = new CaptchaResult(-1, Preconditions.zzc.b(""), null);
                resultListener.onResult(CaptchaSliderView.this, captchaResult);
            }
        } else {
            com.chat.base.common.TaskExecutor.INSTANCE.execute(new RunnableWrapper(new MultiCallback(this, 29)));
        }

    }

    public final void retry(){
        // With a limit of 3, calls made at counts 0, 1 and 2 reload the captcha; the fourth call
        // reports status -2 and leaves the count at 3.
        if(retryCount >= CAPTCHA_RETRY_LIMIT){
            if(resultListener != null){
                CaptchaResult captchaResult = new CaptchaResult(-2, Preconditions.zzc.b(""), null);
                resultListener.onResult(CaptchaSliderView.this, captchaResult);
            }
        }else{
            retryCount++;
            // 重新加载验证码
            reloadCaptcha();
        }
    }


    /**
     * Maximum number of reloads that retry will make before reporting failure.
     */
    private final static int CAPTCHA_RETRY_LIMIT = 3;

}
