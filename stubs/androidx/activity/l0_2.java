package androidx.activity;

import android.app.Activity;
import com.chat.base.floating.fixed.WebContainerActivity;

/**
 * Stand-in for the web container's back-press callback (obfuscated name as the app calls it): back goes back in the
 * web page while it can, otherwise the screen closes.
 */
public final class l0_2 extends OnBackPressedCallback {
    private final Object owner;

    public l0_2(Object owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        if (owner instanceof WebContainerActivity) {
            WebContainerActivity activity = (WebContainerActivity) owner;
            if (activity.webView != null && activity.webView.canGoBack()) {
                activity.webView.goBack();
                return;
            }
        }
        if (owner instanceof Activity) {
            ((Activity) owner).finish();
        }
    }
}
