package com.chat.base.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chat.base.jsbrigde.BridgeWebView;

/** Views of the web page screen: the root, the page-load progress bar, the container of the web view. */
public final class WebViewLayoutBinding implements b2.a_2 {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final FrameLayout container;
    public final BridgeWebView webView;

    public WebViewLayoutBinding(LinearLayout root, ProgressBar progressBar, FrameLayout container,
                                BridgeWebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.container = container;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
