/*
 * Serves two kinds of host through one WebChromeClient, with mode choosing how host is cast. Mode
 * 0 drives a WKWebViewActivity: it sets the page title, shows or hides the progress bar, and opens
 * a system GET_CONTENT chooser, keeping the callback on the activity. Any other mode drives a
 * FloatWindowController. In MODE_WINDOW it shows progress on the helper's bar and cancels file
 * requests right away. Otherwise it forwards progress and upload requests to AnalyticsLogger and
 * keeps the upload callback on the controller. A host of the wrong type for its mode throws
 * ClassCastException on first use.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.util.Preconditions$zzc;

import app.analytics.AnalyticsLogger;
import app.vallavio.VallaVioHelper;
import floatwindow.FloatWindowController;
import app.runner.ViewRunnable;

import com.chat.base.R;
import com.chat.base.act.WKWebViewActivity;

public final class ChatWebChromeClient extends WebChromeClient {
    // 0: the host is a WKWebViewActivity; any other value: the host is a FloatWindowController
    public final int mode;
    /**
     * Typed as Object because each mode casts it to a different host class.
     */
    public final Object host;

    public ChatWebChromeClient(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (this.mode) {
            case 0:
                super.onReceivedTitle(view, title);
                // Only non-empty titles that differ from one fixed string replace the activity's
                // title; the others leave the old title in place.
                if (!TextUtils.isEmpty(title) && !Preconditions$zzc.b("").equals(title)) {
                    WKWebViewActivity wkWebViewActivity = (WKWebViewActivity) this.host;
                    wkWebViewActivity.titleView.setText(title);
                    return;
                }
                return;
            default:
                super.onReceivedTitle(view, title);
                return;
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        switch (this.mode) {
            case 0:
                super.onProgressChanged(view, newProgress);
                WKWebViewActivity wkWebViewActivity = (WKWebViewActivity) this.host;
                // Progress above 99, i.e. 100, hides the bar; anything lower shows it with the
                // current value.
                if (newProgress > 99) {
                    WKWebViewActivity.bindingForHide(wkWebViewActivity).progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    WKWebViewActivity.bindingForShow(wkWebViewActivity).progressBar.setVisibility(View.VISIBLE);
                    WKWebViewActivity.bindingForProgress(wkWebViewActivity).progressBar.setProgress(newProgress);
                    return;
                }
            default:
                super.onProgressChanged(view, newProgress);
                FloatWindowController controller = (FloatWindowController) this.host;
                // In window mode a null helper means the update is dropped.
                if (controller.state == FloatWindowController.MODE_WINDOW) {
                    VallaVioHelper helper = (VallaVioHelper) controller.helper;
                    if (helper != null) {
                        if (newProgress > 99) {
                            helper.progressBar.setVisibility(View.GONE);
                            return;
                        } else {
                            helper.progressBar.setVisibility(View.VISIBLE);
                            helper.progressBar.setProgress(newProgress);
                            return;
                        }
                    }
                    return;
                }
                // Outside window mode the progress value is sent as an "update_web_progress" event
                // instead of being drawn here.
                AnalyticsLogger.logger.invokeFirst(Integer.valueOf(newProgress), "update_web_progress");
                return;
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 0:
                WKWebViewActivity wkWebViewActivity = (WKWebViewActivity) this.host;
                // The callback is kept so the activity can hand back the picked URIs when the
                // FILE_CHOOSER_REQUEST result arrives. The WebView expects it to be invoked once.
                wkWebViewActivity.filePathCallback = filePathCallback;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                wkWebViewActivity.startActivityForResult(Intent.createChooser(intent, Preconditions$zzc.b("")), WKWebViewActivity.FILE_CHOOSER_REQUEST);
                return true;
            default:
                Log.d("VallaVioHelper", Preconditions$zzc.b(""));
                FloatWindowController controller = (FloatWindowController) this.host;
                if (controller.state == FloatWindowController.MODE_WINDOW) {
                    Log.d("VallaVioHelper", new StringBuilder(Preconditions$zzc.b("")).append(webView == null).toString());
                    if (filePathCallback != null) {
                        // Passing null completes the pending request as cancelled, which WebView
                        // needs before it will show another chooser.
                        filePathCallback.onReceiveValue(null);
                        Log.d("VallaVioHelper", Preconditions$zzc.b(""));
                    }
                    if (webView != null) {
                        Log.d("VallaVioHelper", new StringBuilder(Preconditions$zzc.b("")).append(webView.getContext().getString(R.string.window_max_retry)).toString());
                        webView.post(new ViewRunnable(webView, 13));
                    }
                } else {
                    // The callback is kept on the controller for a later answer, and the request
                    // goes out as a "find_page_upload_file" event.
                    controller.uploadCallback = filePathCallback;
                    Log.d("VallaVioHelper", new StringBuilder(Preconditions$zzc.b("")).append(((ValueCallback) controller.uploadCallback == null)).toString());
                    AnalyticsLogger.logger.invokeFirst(null, "find_page_upload_file");
                }
                // Returning true in all cases tells WebView that this client owns the callback.
                return true;
        }
    }
}
