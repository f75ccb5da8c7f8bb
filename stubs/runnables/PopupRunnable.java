package runnables;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's R8-merged popup runnables (kind 6 moves the popup above the soft keyboard). The stand-in
 * BasePopupView does not follow the keyboard, so it does nothing (plain).
 */
public final class PopupRunnable implements Runnable {
    public final BasePopupView popup;
    public final int kind;

    public PopupRunnable(BasePopupView popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
