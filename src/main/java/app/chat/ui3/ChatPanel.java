package app.chat.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup over the chat anchored to a message view, with up to two overlays; closed with the screen. */
public class ChatPanel {
    public final View anchor;
    public PopupWindow popup;
    public OverlayView first;
    public OverlayView second;
    public boolean destroyed;
    public boolean showing;

    public ChatPanel(View anchor) {
        this.anchor = anchor;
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
}
