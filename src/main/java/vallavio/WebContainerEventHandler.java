package vallavio;

import android.view.View;

import app.endpoints.Callback2;

import com.chat.base.floating.fixed.WebContainerActivity;

/**
 * Events of the web container screen: kind 0 "update_web_progress" (argument: the progress 0-100) shows the progress
 * bar until the page is loaded; kind 1 "find_page_finished" dims the back/forward buttons the web view cannot use.
 */
public final class WebContainerEventHandler implements Callback2 {
    public final WebContainerActivity activity;
    public final int kind;

    public WebContainerEventHandler(WebContainerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (activity.wkVBinding == null) {
            return null;
        }
        if (kind == 0) {
            int progress = arg instanceof Number ? ((Number) arg).intValue() : 0;
            if (progress >= 100) {
                activity.wkVBinding.progress.setVisibility(View.GONE);
            } else {
                activity.wkVBinding.progress.setVisibility(View.VISIBLE);
                activity.wkVBinding.progress.setProgress(progress);
            }
        } else if (activity.webView != null) {
            activity.wkVBinding.ivWindowWebBack.setAlpha(activity.webView.canGoBack() ? 1f : 0.3f);
            activity.wkVBinding.ivWindowWebForward.setAlpha(activity.webView.canGoForward() ? 1f : 0.3f);
        }
        return null;
    }
}
