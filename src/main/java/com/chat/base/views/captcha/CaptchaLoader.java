package com.chat.base.views.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;

import com.chat.base.config.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.net.dns.DnsResolverHelper;

/**
 * Fills a slider captcha: loads a puzzle from the API ({@code GET captcha/slider}: the key, the background image
 * and the tile with its size and place, images as base64 PNG) through the view's captcha source, then on the main
 * thread shows the images, places the tile at its row and keeps the key, the tile's row ({@code pointY}) and the
 * scale from image pixels to view pixels ({@code pixelScale}) that the slider's drop is measured with.
 */
public final class CaptchaLoader {
    /** Path of the captcha call under the API base url. */
    public static final String PATH = "captcha/slider";
    private static final Gson GSON = new Gson();

    private CaptchaLoader() {
    }

    /**
     * Shows the view's first puzzle and keeps the refresh button loading new ones: the refresh goes through the
     * view's own retry (which counts the tries and reports -2 after three), then a new puzzle loads.
     */
    public static void bind(CaptchaSliderView view) {
        view.refreshView.setOnClickListener(v -> {
            new app.captcha.CaptchaClickListener(view, 0).onClick(v);
            if (view.loadingView == null || view.loadingView.getVisibility() == View.VISIBLE) {
                loadAsync(view);
            }
        });
        view.reloadCaptcha();
        loadAsync(view);
    }

    /** Loads a puzzle on the common executor. */
    public static void loadAsync(CaptchaSliderView view) {
        if (view.captchaSource != null) {
            com.chat.base.common.TaskExecutor.INSTANCE.execute(() -> load(view));
        }
    }

    /** Loads a puzzle into the view (call off the main thread). */
    public static void load(CaptchaSliderView view) {
        if (view == null) {
            return;
        }
        CaptchaSliderView.CaptchaDataResponse data = null;
        if (view.captchaSource != null) {
            String body = DnsResolverHelper.fetchUrl(AppConfig.resolveUrl(PATH));
            data = parse(body);
        }
        Bitmap background = data == null ? null : decode(data.image_base64);
        Bitmap tile = data == null ? null : decode(data.tile_base64);
        CaptchaSliderView.CaptchaDataResponse loaded = data;
        view.post(() -> {
            if (background == null || tile == null) {
                showFailure(view);
            } else {
                show(view, loaded, background, tile);
            }
        });
    }

    static CaptchaSliderView.CaptchaDataResponse parse(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            CaptchaSliderView.CaptchaResponse response = GSON.fromJson(body, CaptchaSliderView.CaptchaResponse.class);
            if (response == null || response.data == null || TextUtils.isEmpty(response.data.key)) {
                return null;
            }
            return response.data;
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    private static Bitmap decode(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String text = base64;
        int comma = text.indexOf(',');
        if (text.startsWith("data:") && comma > 0) {
            text = text.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Nothing to show: the key is cleared (a drop then reports -1) and refresh can try again. */
    private static void showFailure(CaptchaSliderView view) {
        view.captchaKey = null;
        if (view.loadingView != null) {
            view.loadingView.setVisibility(View.GONE);
        }
        view.sliderView.setVisibility(View.INVISIBLE);
    }

    private static void show(CaptchaSliderView view, CaptchaSliderView.CaptchaDataResponse data, Bitmap background,
                             Bitmap tile) {
        if (view.loadingView != null) {
            view.loadingView.setVisibility(View.GONE);
        }
        view.captchaKey = data.key;
        view.pointY = data.tile_y;
        view.backgroundView.setImageBitmap(background);
        view.sliderView.setImageBitmap(CaptchaSliderView.toRoundedBitmap(tile));
        Runnable place = () -> {
            int width = view.container.getWidth();
            int height = view.container.getHeight();
            double scaleX = width > 0 ? width / (double) background.getWidth() : 1.0;
            double scaleY = height > 0 ? height / (double) background.getHeight() : 1.0;
            view.pixelScale = scaleX;
            int tileWidth = data.tile_width > 0 ? data.tile_width : tile.getWidth();
            int tileHeight = data.tile_height > 0 ? data.tile_height : tile.getHeight();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    (int) Math.round(tileWidth * scaleX), (int) Math.round(tileHeight * scaleY));
            lp.topMargin = (int) Math.round(data.tile_y * scaleY);
            view.sliderView.setLayoutParams(lp);
            view.sliderView.setX(0f);
            view.sliderView.setVisibility(View.VISIBLE);
        };
        if (view.container.getWidth() > 0) {
            place.run();
        } else {
            view.container.post(place);
        }
    }
}
