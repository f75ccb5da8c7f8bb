package app.media;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.PopupWindow;

/** A popup window that animates its content in when shown. */
public class ScrimPopupWindow extends PopupWindow {
    public boolean animationEnabled = true;
    public AnimatorSet windowAnimatorSet;

    public ScrimPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
