/*
 * Runs a queued task off the main thread: a plain Runnable is simply run, while a MultiCallback
 * whose target is a CaptchaSliderView starts a blocking fetch of a slider-captcha puzzle.
 * loadCaptcha does the network call and the Base64 decoding on the calling thread, then posts show
 * to the main looper, because the views may only be touched there. show either hides the slider
 * when anything is missing, or fills the view and sizes the tile once the container has a width.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.google.gson.Gson;

import app.chat.MultiCallback;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs a task on a worker thread. A plain Runnable is run; the callback of a slider captcha (its view as target)
 * loads a captcha puzzle: GET {@value #CAPTCHA_PATH} from the API, then the view shows the background with its hole,
 * the tile at its row, keeps the puzzle's key, the row and the scale from picture to view pixels.
 */
public final class RunnableWrapper implements Runnable {
    public static final String CAPTCHA_PATH = "captcha/slider";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Object task;

    public RunnableWrapper(Object task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task instanceof Runnable) {
            ((Runnable) task).run();
            return;
        }
        if (task instanceof MultiCallback && ((MultiCallback) task).target instanceof CaptchaSliderView) {
            loadCaptcha((CaptchaSliderView) ((MultiCallback) task).target);
        }
    }

    /**
     * Every failure (empty base URL, unsuccessful status, no body, unparsable JSON or any thrown
     * exception) ends with data left null, which show turns into the hidden-slider state;
     * try-with-resources closes the response on every path.
     */
    private static void loadCaptcha(CaptchaSliderView view) {
        CaptchaSliderView.CaptchaDataResponse data = null;
        try {
            String base = AppConfig.baseUrl;
            if (!TextUtils.isEmpty(base)) {
                String url = (base.endsWith("/") ? base : base + "/") + CAPTCHA_PATH;
                Request request = new Request.Builder().url(url).get().build();
                try (Response response = WKBaseModel.getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        CaptchaSliderView.CaptchaResponse answer =
                                new Gson().fromJson(body.string(), CaptchaSliderView.CaptchaResponse.class);
                        if (answer != null) {
                            data = answer.data;
                        }
                    }
                }
            }
        } catch (Exception e) {
            data = null;
        }
        // Copied into a final local so the posted lambda can capture it; both bitmaps are decoded
        // here on the worker thread so the main thread only assigns them.
        CaptchaSliderView.CaptchaDataResponse puzzle = data;
        Bitmap background = puzzle == null ? null : decode(puzzle.image_base64);
        Bitmap tile = puzzle == null ? null : decode(puzzle.tile_base64);
        MAIN.post(() -> show(view, puzzle, background, tile));
    }

    private static void show(CaptchaSliderView view, CaptchaSliderView.CaptchaDataResponse puzzle, Bitmap background,
            Bitmap tile) {
        if (view.loadingView != null) {
            view.loadingView.setVisibility(View.GONE);
        }
        // A puzzle missing either picture counts as a failure; captchaKey is cleared so no key
        // from an earlier puzzle remains on the view.
        if (puzzle == null || background == null || tile == null) {
            view.captchaKey = null;
            view.sliderView.setVisibility(View.INVISIBLE);
            return;
        }
        view.captchaKey = puzzle.key;
        view.pointY = puzzle.tile_y;
        view.backgroundView.setImageBitmap(background);
        view.sliderView.setImageBitmap(CaptchaSliderView.toRoundedBitmap(tile));
        view.seekBar.setProgress(0);
        // Example: a container 300 px wide and 150 px high over a 600×300 background gives scaleX
        // and scaleY of 0.5, so a 100×100 tile at tile_y 40 becomes 50×50 with a top margin of 20.
        // An unmeasured height falls back to scaleX, an unmeasured width to 1.0.
        Runnable place = () -> {
            int width = view.container.getWidth();
            int height = view.container.getHeight();
            double scaleX = width > 0 ? width / (double) background.getWidth() : 1.0;
            double scaleY = height > 0 ? height / (double) background.getHeight() : scaleX;
            view.pixelScale = scaleX;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) Math.round(puzzle.tile_width * scaleX), (int) Math.round(puzzle.tile_height * scaleY));
            params.topMargin = (int) Math.round(puzzle.tile_y * scaleY);
            view.sliderView.setLayoutParams(params);
            view.sliderView.setX(0f);
            view.sliderView.setVisibility(View.VISIBLE);
        };
        // Before the first layout the container width is 0, so placement is posted to the
        // container's queue to run later instead of scaling with unmeasured sizes.
        if (view.container.getWidth() > 0) {
            place.run();
        } else {
            view.container.post(place);
        }
    }

    private static Bitmap decode(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            // Drops a data-URI prefix by keeping only what follows the first comma; malformed
            // Base64 throws IllegalArgumentException, and bytes that are not an image make
            // decodeByteArray return null.
            String raw = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            byte[] bytes = Base64.decode(raw, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
