package com.chat.base.act;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.jsbrigde.BridgeWebView;

import app.chat.ui2.WebActivityBinding;
import app.vallavio.BridgeWebViewClient;
import app.web.ChatWebChromeClient;

/**
 * Web page screen: loads the "url" extra in a web view under a title bar that shows the page title and a load
 * progress bar ({@link ChatWebChromeClient} kind 0 drives both and the file chooser; {@link BridgeWebViewClient}
 * the page's JS bridge). Back goes back in the page history first.
 */
public class WKWebViewActivity extends WKBaseActivity<WebViewLayoutBinding> {
    public static final int FILE_CHOOSER_REQUEST = 101;
    public BridgeWebView webView;
    /** The title bar's title (the page title goes there). */
    public TextView titleView;
    /** The page's pending file chooser (answered when the chooser returns). */
    public ValueCallback<Uri[]> filePathCallback;
    /** The progress bar's binding as the chrome client reaches it. */
    public WebActivityBinding webBinding;

    @Override
    public WebViewLayoutBinding getViewBinding() {
        if (wkVBinding != null) {
            return wkVBinding;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(3 * getResources().getDisplayMetrics().density)));
        FrameLayout container = new FrameLayout(this);
        webView = new BridgeWebView(this);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        webBinding = new WebActivityBinding(root, progressBar);
        return new WebViewLayoutBinding(root, progressBar, container, webView);
    }

    @Override
    public void setTitle(TextView titleTv) {
        titleView = titleTv;
    }

    @Override
    public void initView() {
        webView.setWebViewClient(new BridgeWebViewClient(webView));
        webView.setWebChromeClient(new ChatWebChromeClient(this, 0));
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public static WebActivityBinding bindingForHide(WKWebViewActivity activity) {
        return activity.webBinding;
    }

    public static WebActivityBinding bindingForShow(WKWebViewActivity activity) {
        return activity.webBinding;
    }

    public static WebActivityBinding bindingForProgress(WKWebViewActivity activity) {
        return activity.webBinding;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
