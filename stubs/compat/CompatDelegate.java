package compat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import action.ActionModeHandle;
import androidx.core.view.t1_2;

/** Stand-in for AppCompat's AppCompatDelegateImpl action-mode state (R8-renamed). */
public class CompatDelegate {
    public PopupWindow actionModePopup;
    public Window window;
    public Runnable showPopupRunnable;
    public View actionModeView;
    public t1_2 fadeAnim;
    public Object appCompatCallback;
    public ActionModeHandle actionMode;
    public ViewGroup subDecor;

    public void updateState() {
    }
}
