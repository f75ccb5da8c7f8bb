/*
 * Runs a floating web window on top of other apps. `attach` inflates the window layout, looks up
 * six image buttons and an optional icon view, registers this object as their click listener and
 * applies the window's input and focus settings. `onClick` dispatches on view id: back and forward
 * in page history, minimize to a floating icon, close, and enlarge into `WebContainerActivity`
 * through the shared `FloatWindowHolder.controller`. `updateNavButtons` and `refreshWindow` later
 * reuse the `scale`, `url` and `webView` fields, and they expect `attach` to have assigned the
 * button fields first.
 */
package app.vallavio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.util.Preconditions$zzc;

import app.floatconfig.FloatConfig;
import floatwindow.FloatWindowController;
import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.floating.fixed.WebContainerActivity;
import com.chat.base.jsbrigde.BridgeWebView;
import app.chat.ui.ChatUtils;
import u6.FloatIconListener;
import floathelper.BaseFloatHelper;

public final class VallaVioHelper extends BaseFloatHelper implements View.OnClickListener {
    public ImageView backButton;
    public ImageView closeButton;
    public ImageView forwardButton;
    public ImageView minimizeButton;
    public ImageView largerButton;
    public ImageView smallerButton;
    public FrameLayout webContent;
    /**
     * Last URL passed to `updateNavButtons`. A URL is stored only when it differs from this one.
     */
    public String url;
    public ProgressBar progressBar;
    public BridgeWebView webView;
    /**
     * Minimize acts only while this is non-null.
     */
    public ChatUtils webState;
    /**
     * Applied to both axes by `setScale`, and times 100 as the `WebView`'s initial zoom percent.
     */
    public float scale;

    public VallaVioHelper(Application context) {
        super(context);
    }

    @Override
    public final void attach(Application context) {
        super.attach(context);
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        setLayout(R.layout.window_resize_shared_web);
        // If no root view was produced, `attach` returns before any lookups, so every button field
        // stays null.
        if (getRootView() == null) {
            Log.e("VallaVioHelper", Preconditions$zzc.b(""));
            return;
        }
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        View dragTipContainer = findViewById(R.id.tv_window_drag_tip);
        dragTipContainer.setVisibility(View.INVISIBLE);
        webContent = (FrameLayout) findViewById(R.id.window_web_content);
        if (webContent == null) {
            Log.e("VallaVioHelper", Preconditions$zzc.b(""));
        } else {
            Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        }
        backButton = (ImageView) findViewById(R.id.iv_window_web_back);
        forwardButton = (ImageView) findViewById(R.id.iv_window_web_forward);
        closeButton = (ImageView) findViewById(R.id.iv_window_web_close);
        minimizeButton = (ImageView) findViewById(R.id.iv_window_web_minimize);
        largerButton = (ImageView) findViewById(R.id.iv_window_web_lager);
        smallerButton = (ImageView) findViewById(R.id.iv_window_web_smaller);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        // The window opens with enlarge active and shrink disabled. The 0.3 alpha is the same
        // dimmed look `updateNavButtons` gives disabled buttons.
        largerButton.setEnabled(true);
        largerButton.setAlpha(1.0f);
        smallerButton.setEnabled(false);
        smallerButton.setAlpha(0.3f);
        setScale(scale, scale);
        setIconListener(new FloatConfig());
        View iconView = findViewById(android.R.id.icon);
        if (iconView != null) {
            // Only when the layout has an icon view: the touch flag is applied, and clicks on the
            // icon go to a `FloatIconListener`.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            iconView.setClickable(true);
            iconView.setOnClickListener(new FloatIconListener(this, this));
        }

        floatHelper = this;
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        minimizeButton.setOnClickListener(this);
        largerButton.setOnClickListener(this);
        smallerButton.setOnClickListener(this);
        // These three steps (pan on soft input, the focus flag, then `updateLayout` to push the
        // params) are repeated by `restoreFocus`.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        updateLayout();
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
    }

    @Override
    public final void detachWebView() {
        super.detachWebView();
        // The view is removed only while `webContent` is still its parent, so a web view already
        // moved elsewhere is left alone. The field keeps its reference either way.
        if (webView != null && webView.getParent() == webContent) webContent.removeView(webView);
    }

    @Override
    public final void onResume() {
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        super.onResume();
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        // Focus is restored after the base class has resumed.
        restoreFocus();
    }

    /**
     * Called with the page's current URL. It records the URL when it changes, applies the zoom,
     * and enables each history button from the web view's back and forward state.
     */
    public final void updateNavButtons(WebView view, String currentUrl) {
        if (!currentUrl.equals(url)) {
            url = currentUrl;
            ChatUtils state = this.webState;
            if (state != null) {
                state.getClass();
            }
        }
        Log.d("VallaVioHelper", Preconditions$zzc.b("") + (int) (scale * 100.0f));
        // `setInitialScale` takes a percent. A scale of 0.6 gives 60 and 1.0 gives 100, and the
        // int cast truncates any fraction.
        view.setInitialScale((int) (scale * 100.0f));
        Log.d("VallaVioHelper", Preconditions$zzc.b("") + currentUrl);

        // History is read from the `webView` field, not the `view` argument. A null field disables
        // both buttons and dims them to 0.3.
        boolean canGoBack = webView != null && webView.canGoBack();
        backButton.setEnabled(canGoBack);
        backButton.setAlpha(canGoBack ? 1f : 0.3f);
        Log.d("VallaVioHelper", Preconditions$zzc.b("") + canGoBack);

        boolean canGoForward = webView != null && webView.canGoForward();
        forwardButton.setEnabled(canGoForward);
        forwardButton.setAlpha(canGoForward ? 1f : 0.3f);
        Log.d("VallaVioHelper", Preconditions$zzc.b("") + canGoForward);
    }

    /**
     * Re-applies the stored scale on both axes and resizes the window. Focus is restored only when
     * a web view is present.
     */
    public final void refreshWindow() {
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        Log.d("VallaVioHelper", Preconditions$zzc.b("") + scale);
        setScale(scale, scale);
        updateSize();
        View iconView = getRootView();
        if (iconView != null) {
            Log.d("VallaVioHelper", Preconditions$zzc.b("") + iconView.getWidth() + "" + iconView.getHeight());
        }
        if (webView != null) {
            restoreFocus();
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.iv_window_web_back) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }

        } else if (view.getId() == R.id.iv_window_web_forward) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }

        } else if (view.getId() == R.id.iv_window_web_minimize) {
            // With `webState` set, the window is hidden, the per-user key
            // "<userId>_float_window_auto_recover" is stored as true, and the floating icon is
            // shown.
            if (webState != null) {
                FloatWindowController controller = FloatWindowHolder.controller;
                controller.hideWindow();
                ConfigStore.getInstance().putBoolean(AppConfig.getUserId() + "_float_window_auto_recover", true);
                controller.showFloatIcon();
            }

        } else if (view.getId() == R.id.iv_window_web_close) {
            // The web view is taken out of this window's container before the controller closes
            // the window.
            detachWebView();
            FloatWindowHolder.controller.close();

        } else if (view.getId() != R.id.iv_window_web_smaller) {
            if (view.getId() == R.id.iv_window_web_lager) {
                FloatWindowController controller = FloatWindowHolder.controller;
                Log.d("VallaVioHelper", Preconditions$zzc.b(""));
                // Enlarging needs the controller's web view, because that view supplies both the
                // launch context and the URL.
                if (controller.webView == null) {
                    Log.e("VallaVioHelper", Preconditions$zzc.b(""));
                } else {
                    // Current window position and size, handed to the full-screen activity
                    View windowView = ((VallaVioHelper) controller.helper).getRootView();
                    // The screen position falls back to 0,0 and the size to 600 by 400 when the
                    // helper has no root view.
                    int[] location;
                    if (windowView != null) {
                        location = new int[2];
                        windowView.getLocationOnScreen(location);
                    } else {
                        location = new int[]{0, 0};
                    }
                    View sizeView = ((VallaVioHelper) controller.helper).getRootView();
                    int width = sizeView != null ? sizeView.getWidth() : 600;
                    int height = sizeView != null ? sizeView.getHeight() : 400;
                    StringBuilder builder = new StringBuilder(Preconditions$zzc.b(""));
                    builder.append(location[0]);
                    builder.append(",");
                    androidx.viewpager.widget.e.y(builder, location[1], Preconditions$zzc.b(""), width, "");
                    Log.d("VallaVioHelper", builder.append(height).toString());
                    Context context = ((BridgeWebView) controller.webView).getContext();
                    String currentUrl = ((BridgeWebView) controller.webView).getUrl();
                    String loggedUrl = ((BridgeWebView) controller.webView).getUrl();
                    Log.d("VallaVioHelper", Preconditions$zzc.b("") + loggedUrl);
                    Log.d("VallaVioHelper", Preconditions$zzc.b(""));
                    // Mode 1 is set and applied, and the helper's web view is detached, before the
                    // activity is started.
                    controller.mode = 1;
                    controller.refreshState();
                    if (controller.helper != null) {
                        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
                        ((VallaVioHelper) controller.helper).detachWebView();
                    }
                    Log.d("VallaVioHelper", Preconditions$zzc.b(""));
                    Intent intent = new Intent(context, WebContainerActivity.class);
                    // `FLAG_ACTIVITY_NEW_TASK` lets `startActivity` run from a context that is not
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("from_window", true);
                    intent.putExtra("window_x", location[0]);
                    intent.putExtra("window_y", location[1]);
                    intent.putExtra("window_width", width);
                    intent.putExtra("window_height", height);
                    // The URL extra is added only when the URL is non-null and non-empty.
                    if (!TextUtils.isEmpty(currentUrl)) {
                        intent.putExtra("url", currentUrl);
                    }
                    context.startActivity(intent);
                    // After launch, the per-user need-recover flag is cleared and the floating
                    // view is hidden.
                    ConfigStore.getInstance().putBoolean(AppConfig.getUserId() + "_float_window_need_recover", false);
                    controller.setFloatingVisible(false);
                }
            }
        }
    }

    /**
     * Makes the web view focusable and requests focus, then re-applies the window settings from
     * `attach`. Nothing happens without a web view.
     */
    public final void restoreFocus() {
        if (webView != null) {
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            webView.requestFocus();
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            updateLayout();
        }

    }
}
