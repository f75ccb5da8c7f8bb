/*
 * Shows the web view shared with the floating window inside a small-window-style activity with
 * back, forward, shrink and close buttons. onCreate prepares a transparent, title-less window
 * before the base class runs. initView reads the window geometry from the Intent and takes the
 * WebView from FloatWindowHolder.controller into the content frame. It then wires the buttons and
 * registers three named event handlers with AnalyticsLogger.events, which onDestroy unregisters by
 * the same names. When opened from the floating window, the root view starts at the window's size
 * and position and animates out to full screen.
 */
package com.chat.base.floating.fixed;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.l0_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.s_2;
import androidx.core.util.Preconditions$zzc;
import androidx.core.view.i1_2;
import androidx.core.view.w0_2;
import androidx.fragment.app.t0_2;

import floatwindow.FloatWindowController;

import com.canhub.cropper.t_2;
import com.chat.base.R;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.jsbrigde.BridgeWebView;
import com.chat.base.views.Preparator;

import java.util.WeakHashMap;

import databinding.WindowResizeSharedWebBinding;

import app.vallavio.FloatWindowHolder;
import app.vallavio.WebContainerClickListener;
import vallavio.WebContainerEventHandler;

import handlers.ActivityEventHandler;

import insets.WindowInsetsHandler;

import app.net.dns.ViewBindings;

import app.image.ViewClickUtils;

import app.analytics.AnalyticsLogger;

/**
 * WebContainerActivity - 承载共享 WebView 的小窗口化 Activity（仿悬浮窗）
 * <p>
 * 外部通过 Intent 传入 window_x、window_y、window_width、window_height、from_window、url，
 * 从悬浮窗打开时由窗口位置和大小展开到全屏。
 */
public class WebContainerActivity extends WKBaseActivity<WindowResizeSharedWebBinding> {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Null until initView obtains it from the controller; goBack and goForward check for null
     * before navigating.
     */
    public BridgeWebView webView;
    /**
     * The floating window's size in pixels, read from the Intent with a fallback of 600 by 400.
     * These values are the numerators of the opening scale.
     */
    public int windowWidth;
    public int windowHeight;
    /**
     * Registered once in initView; the same instance must be kept for results to be delivered.
     */
    public ActivityResultLauncher pickFileLauncher;
    /**
     * Holds the floating window's x at index 0 and y at index 1, each falling back to 0. initView
     * uses them to compute the starting translation.
     */
    public final int[] windowPosition = new int[2];
    /**
     * Chooses between the zoom-out animation and the style-based window animation in initView.
     */
    public boolean fromWindow = false;


    @Override
    public WindowResizeSharedWebBinding getViewBinding() {
        // The layout's root must be a LinearLayout, because the binding constructor below casts it
        // to one.
        View view = getLayoutInflater().inflate(R.layout.window_resize_shared_web, null, false);
        // viewId is overwritten before each lookup, so when a check fails it still holds the id of
        // the missing child. The exception message then names the right resource.
        int viewId = R.id.iv_window_web_back;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(viewId, view);
        if (backView != null) {
            viewId = R.id.iv_window_web_close;
            ImageView closeView = (ImageView) ViewBindings.findChildViewById(viewId, view);
            if (closeView != null) {
                viewId = R.id.iv_window_web_forward;
                ImageView forwardView = (ImageView) ViewBindings.findChildViewById(viewId, view);
                if (forwardView != null) {
                    viewId = R.id.iv_window_web_lager;
                    ImageView lagerView = (ImageView) ViewBindings.findChildViewById(viewId, view);
                    if (lagerView != null) {
                        viewId = R.id.iv_window_web_minimize;
                        ImageView minimizeView = (ImageView) ViewBindings.findChildViewById(viewId, view);
                        if (minimizeView != null) {
                            viewId = R.id.iv_window_web_smaller;
                            ImageView smallerView = (ImageView) ViewBindings.findChildViewById(viewId, view);
                            if (smallerView != null) {
                                viewId = R.id.progress;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewId, view);
                                if (progressBar != null) {
                                    viewId = R.id.tv_window_drag_tip;
                                    TextView dragTipView = (TextView) ViewBindings.findChildViewById(viewId, view);
                                    if (dragTipView != null) {
                                        viewId = R.id.window_web_content;
                                        FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(viewId, view);
                                        if (contentLayout != null) {
                                            // Reached only when all nine children are found.
                                            return new WindowResizeSharedWebBinding((LinearLayout) view, backView,
                                                    closeView, forwardView, lagerView, minimizeView, smallerView,
                                                    progressBar, dragTipView, contentLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // 缺少某个子 View 时，用其资源名报错
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException(Preconditions$zzc.b("").concat(resourceName));
    }

    @Override
    public void initView() {
        super.initView();

        WeakHashMap viewMap = i1_2.a;
        w0_2.u(wkVBinding.rootView, new WindowInsetsHandler(10));

        // 尝试从 Intent 中获取参数
        Intent intent = getIntent();
        // If there is no Intent, the fields keep Java's default of 0 rather than the 600 and 400
        // fallbacks used for missing extras.
        if (intent != null) {
            windowPosition[0] = intent.getIntExtra("window_x", 0);
            windowPosition[1] = intent.getIntExtra("window_y", 0);
            windowWidth = intent.getIntExtra("window_width", 600);
            windowHeight = intent.getIntExtra("window_height", 400);
            fromWindow = intent.getBooleanExtra("from_window", false);
        }
        Log.d("VallaVioHelper", Preconditions$zzc.b("") + windowPosition[0] + "," + windowPosition[1]
                + Preconditions$zzc.b("") + windowWidth + "" + windowHeight + Preconditions$zzc.b("") + fromWindow);
        // INVISIBLE keeps the drag tip's space in the layout, while GONE removes the resize
        // controls and the progress bar entirely.
        wkVBinding.tvWindowDragTip.setVisibility(View.INVISIBLE);
        wkVBinding.ivWindowWebLager.setVisibility(View.GONE);
        wkVBinding.ivWindowWebMinimize.setVisibility(View.GONE);
        wkVBinding.progress.setVisibility(View.GONE);


        pickFileLauncher = registerForActivityResult(new t0_2(3), new t_2(this, 10));

        FloatWindowController controller = FloatWindowHolder.controller;
        webView = controller.getWebView(this);

        // The WebView is added to this activity's frame right after this call. addView throws
        // IllegalStateException for a view that still has a parent, so detaching must come first.
        controller.detachWebView();

        wkVBinding.windowWebContent.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // A URL is loaded only when the shared view has no page yet. A page already showing in the
        // floating window therefore carries over without reloading.
        if (webView.getUrl() == null || webView.getUrl().isEmpty()) {
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }

        // Each button gets a listener built with this activity and a different integer: 0 for
        // smaller, 1 for back, 2 for forward and 3 for close.
        ViewClickUtils.setOnClick(wkVBinding.ivWindowWebSmaller, new WebContainerClickListener(this, 0));
        ViewClickUtils.setOnClick(wkVBinding.ivWindowWebBack, new WebContainerClickListener(this, 1, false));
        ViewClickUtils.setOnClick(wkVBinding.ivWindowWebForward, new WebContainerClickListener(this, 2, false));
        ViewClickUtils.setOnClick(wkVBinding.ivWindowWebClose, new WebContainerClickListener(this, 3));

        // These three event names must match the unregister calls in onDestroy. Otherwise the
        // handlers keep a reference to a destroyed activity.
        AnalyticsLogger.events.registerDefault("update_web_progress", new WebContainerEventHandler(this, 0));

        AnalyticsLogger.events.registerDefault("find_page_upload_file", new ActivityEventHandler(this, 9));

        AnalyticsLogger.events.registerDefault("find_page_finished", new WebContainerEventHandler(this, 1));

        // Because the callback is tied to this activity as a lifecycle owner, the dispatcher
        // removes it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new l0_2(this));

        if (fromWindow) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            View rootView = findViewById(android.R.id.content);

            // 设置缩放和移动动画
            rootView.setPivotX(0f);
            rootView.setPivotY(0f);


            // The float cast prevents integer division, which would give 0 for any window smaller
            // than the screen.
            float scaleX = windowWidth / (float) screenWidth;
            float scaleY = windowHeight / (float) screenHeight;

            // Example: a 1080 by 2400 screen with a 600 by 400 window at (100, 200) gives scaleX
            // 0.556 and scaleY 0.167. translationX is 100 − 240 = −140 and translationY is 200 −
            // 1000 = −800.
            float translationX = windowPosition[0] - (screenWidth - windowWidth) / 2f;
            float translationY = windowPosition[1] - (screenHeight - windowHeight) / 2f;

            Log.d("VallaVioHelper", Preconditions$zzc.b("") + scaleX + "" + scaleY + Preconditions$zzc.b("")
                    + translationX + "," + translationY);

            // The start state is applied before animate() so the first frame already shows the
            // reduced window.
            rootView.setScaleX(scaleX);
            rootView.setScaleY(scaleY);
            rootView.setTranslationX(translationX);
            rootView.setTranslationY(translationY);
            rootView.setAlpha(0.8f);

            // Returns scale, translation and alpha to their identity values over 300 ms, slowing
            // down toward the end.
            rootView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationX(0f)
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new Preparator(rootView, 2))
                    .start();
        } else {
            // Without a floating window to grow from, a style-defined window animation is used
            // instead.
            getWindow().setWindowAnimations(R.style.FloatSwitchActivityAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            s_2.a(this);
        }
        // Window features and the background are set before super.onCreate. requestWindowFeature
        // throws AndroidRuntimeException once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves the screen behind visible around the scaled-down root
        // while it animates.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Detaching happens only when the activity is destroyed without finishing, such as on a
        // configuration change. A finishing activity skips this call.
        if (!isFinishing()) {
            FloatWindowHolder.controller.detachWebView();
        }
        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
        AnalyticsLogger.events.unregister("find_page_upload_file");
        AnalyticsLogger.events.unregister("update_web_progress");
        AnalyticsLogger.events.unregister("find_page_finished");
        super.onDestroy();
    }

    /**
     * Static so that the click listeners can call it with the activity. When there is no forward
     * history, the button is dimmed to 30% opacity instead.
     */
    public static void goForward(WebContainerActivity activity) {
        if (activity.webView != null && activity.webView.canGoForward()) {
            activity.webView.goForward();
        } else {
            activity.wkVBinding.ivWindowWebForward.setAlpha(0.3f);
        }
    }

    /**
     * Mirrors goForward for back history, dimming the back button when nothing remains to go back
     * to.
     */
    public static void goBack(WebContainerActivity activity) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.wkVBinding.ivWindowWebBack.setAlpha(0.3f);
        }
    }
}
