package app.chat.ui3;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A panel of a screen ({@link #host}): a popup anchored to a view with up to two overlays, closed with the screen;
 * it picks content (a file or image uri) for its screen, and opens the find window (ChatUtils.showFindWindow).
 */
public class ChatPanel {
    public final View anchor;
    public final Host host;
    public PopupWindow popup;
    public OverlayView first;
    public OverlayView second;
    public boolean destroyed;
    public boolean showing;
    /** A pick is in progress. */
    public boolean busy;
    /** The last picked uri. */
    public Uri uri;

    public ChatPanel(View anchor) {
        this.anchor = anchor;
        this.host = new Host(anchor.getContext() instanceof Activity ? (Activity) anchor.getContext() : null);
    }

    /** A panel of the whole screen of the activity. */
    public ChatPanel(Activity activity) {
        this.anchor = activity.getWindow().getDecorView();
        this.host = new Host(activity);
    }

    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    public void hideOverlay(OverlayView overlay) {
        if (overlay == null) {
            return;
        }
        overlay.setVisibility(View.GONE);
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (overlay == first) {
            first = null;
        } else if (overlay == second) {
            second = null;
        }
    }

    /** Back to closed: no popup, no overlays. */
    public void resetState() {
        showing = false;
        dismissPopup();
        hideOverlay(first);
        hideOverlay(second);
    }

    public void handleUri(Uri uri) {
        this.uri = uri;
    }

    /** The screen hosting the panel. */
    public static final class Host {
        public final Activity activity;

        public Host(Activity activity) {
            this.activity = activity;
        }
    }
}
