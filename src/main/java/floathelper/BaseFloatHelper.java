package floathelper;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.floatconfig.FloatConfig;

/**
 * A floating window: one view added to the WindowManager as an overlay. Subclasses set its layout, size (a scale
 * of the screen) and flags; {@link #onResume()} shows it, {@link #hide()} hides it, {@link #dismiss()} removes it.
 */
public class BaseFloatHelper {
    public Application context;
    public WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    /** Token the window's delayed tasks are posted under. */
    public final Object token = new Object();
    /** The helper that currently owns the window's clicks (the subclass sets itself). */
    public BaseFloatHelper floatHelper;
    public FloatConfig config;
    public FloatConfig iconListener;
    public View rootView;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public boolean added;

    public BaseFloatHelper(Application context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.layoutParams = params;
    }

    /** (Re)binds the helper to the application before its layout is set. */
    public void attach(Application context) {
        if (context != null && context != this.context) {
            this.context = context;
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getParams() {
        return layoutParams;
    }

    public Object getToken() {
        return token;
    }

    public View getRootView() {
        return rootView;
    }

    /** Inflates the window's content; replaces a window already shown. */
    public void setLayout(int layoutId) {
        boolean wasAdded = added;
        if (wasAdded) {
            dismiss();
        }
        rootView = LayoutInflater.from(context).inflate(layoutId, null, false);
        if (wasAdded) {
            show();
        }
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void setConfig(FloatConfig config) {
        this.config = config;
    }

    public void setIconListener(FloatConfig listener) {
        this.iconListener = listener;
    }

    /** Window size as a part of the screen (1 = full width / height). */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        applySize();
    }

    /** Sets the window flags (WindowManager.LayoutParams.FLAG_*). */
    public void setFlags(int flags) {
        layoutParams.flags = flags;
    }

    /** Recomputes the window size from the scale and applies it. */
    public void updateSize() {
        applySize();
        updateLayout();
    }

    /** Applies changed layout parameters to a shown window. */
    public void updateLayout() {
        if (added && rootView != null && windowManager != null) {
            windowManager.updateViewLayout(rootView, layoutParams);
        }
    }

    /** Hook of subclasses that host a web view: gives it back. */
    public void detachWebView() {
    }

    /** Shows the window. */
    public void onResume() {
        show();
    }

    public void show() {
        if (rootView == null || windowManager == null) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        if (!added) {
            windowManager.addView(rootView, layoutParams);
            added = true;
        } else {
            windowManager.updateViewLayout(rootView, layoutParams);
        }
    }

    public void hide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return added && rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    /** Removes the window. */
    public void dismiss() {
        if (added && rootView != null && windowManager != null) {
            try {
                windowManager.removeViewImmediate(rootView);
            } catch (RuntimeException e) {
                // the window was already gone
            }
        }
        added = false;
    }

    private void applySize() {
        if (scaleX >= 1.0f && scaleY >= 1.0f) {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        layoutParams.width = Math.max(1, (int) (metrics.widthPixels * scaleX));
        layoutParams.height = Math.max(1, (int) (metrics.heightPixels * scaleY));
    }
}
