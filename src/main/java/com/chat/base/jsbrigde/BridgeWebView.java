package com.chat.base.jsbrigde;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jsbridge.Message;
import jsbridge.ResponseCallback;

/**
 * The web view shared by the web container and the floating window (JavaScript enabled), with the JS bridge's state:
 * the callbacks waiting for the page's answers (by id) and the messages queued until the page has loaded.
 */
public class BridgeWebView extends WebView {
    public final HashMap<String, ResponseCallback> responseCallbacks = new HashMap<>();
    private List<Message> startupMessage = new ArrayList<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** Messages queued before the page finished loading; null once they were sent. */
    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /** Hands one message to the page's bridge. */
    public void dispatchMessage(Message message) {
        if (message == null) {
            return;
        }
        String command = "javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toJson()) + ");";
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(command);
        } else {
            post(() -> loadUrl(command));
        }
    }
}
