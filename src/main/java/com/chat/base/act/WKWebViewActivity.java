package com.chat.base.act;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.SimpleViewBinding;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.jsbrigde.BridgeWebView;

/**
 * Web page screen: loads the "url" extra in a web view under a title bar that shows the page title.
 */
public class WKWebViewActivity extends WKBaseActivity<SimpleViewBinding> {
    public BridgeWebView webView;
    private TextView titleView;

    @Override
    protected SimpleViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new BridgeWebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new SimpleViewBinding(root);
    }

    @Override
    public void setTitle(TextView titleTv) {
        titleView = titleTv;
    }

    @Override
    public void initView() {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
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
