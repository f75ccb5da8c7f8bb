package floatwindow;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.chat.base.jsbrigde.BridgeWebView;

import app.vallavio.BridgeWebViewClient;
import app.vallavio.VallaVioHelper;
import app.web.ChatWebChromeClient;
import floathelper.BaseFloatHelper;

/**
 * Owns the one shared web view of the web container and where it is shown: {@code mode} 1 in the full-screen
 * WebContainerActivity, 2 in the floating window ({@link #helper}, a VallaVioHelper). {@link #window} is the
 * small "find" icon window. {@link #refreshState()} applies a changed mode.
 */
public final class FloatWindowController {
    public static final int MODE_NONE = 0;
    public static final int MODE_WINDOW = 2;

    /** The floating web window (a VallaVioHelper), or null. */
    public Object helper;
    /** The floating "find" icon window, or null. */
    public Object window;
    /** The shared BridgeWebView, or null. */
    public Object webView;
    /** File chooser callback of the web page while the full-screen container picks a file. */
    public Object uploadCallback;
    public int mode;
    /** The mode last applied by refreshState. */
    public int state;
    public Application application;
    public boolean showing;
    /** The floating web window while window mode shows it (set by refreshState), or null. */
    public Object floatWindow;

    public void attach(Application application) {
        this.application = application;
    }

    /**
     * The shared web view, made on first use, with the floating window's clients (ChatWebChromeClient kind 1,
     * BridgeWebViewClient of this controller); the container or the window adds it to its layout.
     */
    public BridgeWebView getWebView(Context context) {
        if (webView == null) {
            Context appContext = application != null ? application : context.getApplicationContext();
            if (appContext == null) {
                appContext = context;
            }
            BridgeWebView view = new BridgeWebView(appContext);
            view.setWebChromeClient(new ChatWebChromeClient(this, 1));
            view.setWebViewClient(new BridgeWebViewClient(this));
            webView = view;
        }
        return (BridgeWebView) webView;
    }

    /** Takes the shared web view out of the layout that holds it. */
    public void detachWebView() {
        WebView view = (WebView) webView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Applies the mode: 2 shows the web view in the floating window, any other mode hides the window. */
    public void refreshState() {
        state = mode;
        BaseFloatHelper floating = (BaseFloatHelper) helper;
        floatWindow = mode == MODE_WINDOW ? helper : null;
        if (mode == MODE_WINDOW) {
            if (floating == null) {
                return;
            }
            if (floating.getRootView() == null) {
                floating.attach(application != null ? application : floating.context);
            }
            if (floating instanceof VallaVioHelper && webView != null) {
                VallaVioHelper vallaVio = (VallaVioHelper) floating;
                vallaVio.webView = (BridgeWebView) webView;
                if (vallaVio.webContent != null && vallaVio.webView.getParent() != vallaVio.webContent) {
                    detachWebView();
                    vallaVio.webContent.addView(vallaVio.webView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            floating.show();
        } else if (floating != null) {
            floating.hide();
        }
    }

    /** Shows the floating web window again. */
    public void restore() {
        if (helper == null) {
            return;
        }
        mode = MODE_WINDOW;
        refreshState();
        ((BaseFloatHelper) helper).onResume();
    }

    /** Back from the background: shows the floating web window again (see {@link #hideForRecover()}). */
    public void recover() {
        restore();
    }

    /** The app came to the foreground: the floating web window in window mode resumes. */
    public void onEnterForeground() {
        if (mode == MODE_WINDOW && helper != null) {
            ((BaseFloatHelper) helper).onResume();
        }
    }

    /** Going to the background: hides the floating web window so that {@link #recover()} can show it again. */
    public void hideForRecover() {
        setFloatingVisible(false);
    }

    /** Whether the small find icon window is shown. */
    public void setShowing(boolean showing) {
        this.showing = showing;
        BaseFloatHelper icon = (BaseFloatHelper) window;
        if (icon != null) {
            if (showing) {
                icon.show();
            } else {
                icon.hide();
            }
        }
    }

    /** Shows or hides the floating web window. */
    public void setFloatingVisible(boolean visible) {
        BaseFloatHelper floating = (BaseFloatHelper) helper;
        if (floating == null) {
            return;
        }
        if (visible) {
            floating.show();
        } else {
            floating.hide();
        }
    }

    /** Minimize: hides the floating web window. */
    public void hideWindow() {
        setFloatingVisible(false);
    }

    /** Shows the small find icon window. */
    public void showFloatIcon() {
        setShowing(true);
    }

    /** Closes the floating web window and drops the web view. */
    public void close() {
        release();
    }

    /** Removes the floating web window and destroys the shared web view. */
    public void release() {
        BaseFloatHelper floating = (BaseFloatHelper) helper;
        if (floating != null) {
            floating.detachWebView();
            floating.dismiss();
        }
        helper = null;
        floatWindow = null;
        detachWebView();
        WebView view = (WebView) webView;
        if (view != null) {
            view.stopLoading();
            view.destroy();
        }
        webView = null;
        uploadCallback = null;
        mode = MODE_NONE;
        state = MODE_NONE;
    }
}
