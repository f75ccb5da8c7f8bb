package jsbridge;

import android.text.TextUtils;

import com.chat.base.jsbrigde.BridgeWebView;

import java.util.List;

/**
 * Receives the page's message queue (a JSON array of {@link Message}s): each answer goes to the callback waiting under
 * its responseId, which is then dropped. Calls from the page have no handler in this app and are left alone.
 */
public final class WebViewResponseCallback implements ResponseCallback {
    public final BridgeWebView webView;

    public WebViewResponseCallback(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onResponse(String data) {
        List<Message> messages = Message.toArrayList(data);
        for (Message message : messages) {
            if (TextUtils.isEmpty(message.responseId)) {
                continue;
            }
            Object callback = webView.responseCallbacks.get(message.responseId);
            if (callback instanceof ResponseCallback) {
                ((ResponseCallback) callback).onResponse(message.responseData);
                webView.responseCallbacks.remove(message.responseId);
            }
        }
    }
}
