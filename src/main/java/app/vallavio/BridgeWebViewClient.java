/*
 * Serves as the WebViewClient for one of two owners chosen by constructor: a floating window
 * controller (type 0) or a JS bridge web view (type 1). Each callback switches on type and casts
 * target to the matching owner. For the bridge, a finished page first gets an asset script
 * injected through loadUrl and then receives any startup messages queued before it was ready. URL
 * loads are intercepted so that response URLs reach callbacks in responseCallbacks, fetch URLs
 * start a new load whose reply is awaited, and some other URLs go to an activity through an
 * Intent.
 */
package app.vallavio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.util.Preconditions$zzc;

import floatwindow.FloatWindowController;

import com.chat.base.jsbrigde.BridgeWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

import app.analytics.AnalyticsLogger;
import jsbridge.Message;
import jsbridge.ResponseCallback;
import jsbridge.WebViewResponseCallback;
import app.AppContext;

public final class BridgeWebViewClient extends WebViewClient {
    // 0: client of the floating window, 1: client of the JS bridge web view
    public final int type;
    /**
     * Holds a FloatWindowController when type is 0 and a BridgeWebView when type is 1. The casts
     * in every callback depend on this pairing, and only the two constructors set it.
     */
    public final Object target;

    public BridgeWebViewClient(FloatWindowController floatWindowController) {
        this.type = 0;
        this.target = floatWindowController;
    }

    public BridgeWebViewClient(BridgeWebView bridgeWebView) {
        this.type = 1;
        this.target = bridgeWebView;
    }

    /**
     * For type 0, the helper's navigation buttons are refreshed only in window mode, and any other
     * mode reports to AnalyticsLogger instead. For type 1, the script is loaded first and the
     * queued messages are dispatched afterwards.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        String script;
        switch (this.type) {
            case 0:
                super.onPageFinished(webView, url);
                FloatWindowController floatWindowController = (FloatWindowController) this.target;
                if (floatWindowController.mode != FloatWindowController.MODE_WINDOW) {
                    AnalyticsLogger.INSTANCE.invokeFirst(null, "");
                    return;
                }
                VallaVioHelper vallaVioHelper = (VallaVioHelper) floatWindowController.helper;
                if (vallaVioHelper != null) {
                    vallaVioHelper.updateNavButtons(webView, url);
                    return;
                }
                return;
            default:
                super.onPageFinished(webView, url);
                Context context = webView.getContext();
                // Read the bridge script from the assets, skipping matching lines
                InputStream open = null;
                try {
                    open = context.getAssets().open("");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        // Lines matching the pattern are dropped and kept lines are appended with
                        // no separator, so the injected script is one line and must not depend on
                        // line breaks.
                        if (readLine != null && !readLine.matches(Preconditions$zzc.b(""))) {
                            builder.append(readLine);
                        }
                        if (readLine == null) {
                            break;
                        }
                    }
                    bufferedReader.close();
                    open.close();
                    script = builder.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any read failure the script is null, and StringBuilder.append then adds
                    // the text null, so a load is still issued.
                    script = null;
                } finally {
                    // Closes the asset stream also when opening or reading throws, because the
                    // close inside the try is then never reached.
                    if (open != null) {
                        try {
                            open.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                StringBuilder sb = new StringBuilder(Preconditions$zzc.b(""));
                sb.append(script);
                webView.loadUrl(sb.toString());
                BridgeWebView bridgeWebView = (BridgeWebView) this.target;
                // With no queued startup messages, nothing more is done.
                if (bridgeWebView.getStartupMessage() == null) {
                    return;
                }
                Iterator it = bridgeWebView.getStartupMessage().iterator();
                while (it.hasNext()) {
                    bridgeWebView.dispatchMessage((Message) it.next());
                }
                // Clearing the list after dispatch keeps a later page finish from sending the same
                // messages again.
                bridgeWebView.setStartupMessage(null);
                return;
        }
    }

    /**
     * The bridge web view cancels the load on any SSL error, while the floating window client
     * leaves the decision to WebViewClient.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.type) {
            case 1:
                sslErrorHandler.cancel();
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String decode;
        String responseData;
        switch (this.type) {
            case 0:
                // The floating window keeps every navigation inside the same WebView by loading it
                // itself and returning true.
                webView.loadUrl(url);
                return true;
            default:
                try {
                    // Prefixes below are matched against the decoded URL. If the charset is
                    // unsupported, the raw URL is used.
                    decode = URLDecoder.decode(url, Preconditions$zzc.b(""));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    decode = url;
                }
                String b = Preconditions$zzc.b("");
                BridgeWebView bridgeWebView = (BridgeWebView) this.target;
                if (decode.startsWith(b)) {
                    // Response from the page: hand the data to the waiting callback
                    String[] split = decode.replace(b, "").split("");
                    // The first split piece is the callback id. It is null only when split returns
                    // no pieces, and the HashMap lookup then finds nothing unless a null key was
                    // stored.
                    String callbackId = split.length >= 1 ? split[0] : null;
                    HashMap hashMap = bridgeWebView.responseCallbacks;
                    ResponseCallback callback = (ResponseCallback) hashMap.get(callbackId);
                    String b2 = Preconditions$zzc.b("");
                    // The data is either everything after the second prefix, or the pieces after
                    // the id joined with no separator. When only the id is present, the data is
                    // null.
                    if (decode.startsWith(b2)) {
                        responseData = decode.replace(b2, "");
                    } else {
                        String[] parts = decode.replace(b, "").split("");
                        if (parts.length >= 2) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 1; i < parts.length; i++) {
                                sb.append(parts[i]);
                            }
                            responseData = sb.toString();
                        } else {
                            responseData = null;
                        }
                    }
                    // Each callback runs at most once and is then removed, so a repeated response
                    // for the same id has no effect. Both paths return true, so the WebView never
                    // navigates to a response URL.
                    if (callback != null) {
                        callback.onResponse(responseData);
                        hashMap.remove(callbackId);
                        return true;
                    }
                    return true;
                }
                String b3 = Preconditions$zzc.b("");
                if (decode.startsWith(b3)) {
                    // The fetch is handled only on the main thread. Off it, the URL is still
                    // consumed, but nothing is loaded or registered.
                    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        WebViewResponseCallback responseCallback = new WebViewResponseCallback(bridgeWebView);
                        String b4 = Preconditions$zzc.b("");
                        bridgeWebView.loadUrl(b4);
                        // The new callback is stored under a key derived from the loaded string,
                        // which is the kind of id the response branch above looks up.
                        bridgeWebView.responseCallbacks.put(b4.replace(Preconditions$zzc.b(""), "").replaceAll("", ""), responseCallback);
                        return true;
                    }
                    return true;
                } else if (!decode.startsWith("")) {
                    // URLs outside the handled prefixes get the default WebViewClient handling.
                    return super.shouldOverrideUrlLoading(webView, decode);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("");
                        intent.setData(Uri.parse(decode));
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context rather than from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContext.INSTANCE.getContext().startActivity(intent);
                        return true;
                    } catch (Exception e2) {
                        // If starting the activity fails, for example when no activity takes the
                        // Intent, the URL falls back to default handling.
                        return super.shouldOverrideUrlLoading(webView, decode);
                    }
                }
        }
    }
}
