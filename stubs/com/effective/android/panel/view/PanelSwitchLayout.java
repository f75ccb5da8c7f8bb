package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * Stand-in for the panel library's PanelSwitchLayout: the layout under the chat input that shows either the soft
 * keyboard or one of its panels. i(panelId, ...) switches: -1 closes every panel and the keyboard, another id shows
 * the child view with that id and hides the others.
 */
public class PanelSwitchLayout extends LinearLayout {
    /** Whether the navigation bar was shown at the last measurement. */
    public boolean A;
    /** Last keyboard height. */
    public int B;
    /** Current panel id (-1: none, 0: keyboard). */
    public int j = -1;
    /** Smallest height taken as an open keyboard. */
    private int minLimitOpenKeyboardHeight;

    public PanelSwitchLayout(Context context) {
        super(context);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** checkoutPanel(panelId, checkoutKeyboard). */
    public boolean i(int panelId, boolean checkoutKeyboard) {
        if (panelId == -1 || panelId != 0) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.setVisibility(panelId != -1 && child.getId() == panelId ? View.VISIBLE : View.GONE);
        }
        j = panelId;
        return true;
    }

    /** The height of the window's content not covered by the panel's offset (plain: no offset here). */
    public static int a(Window window, Object panelConfig, PanelSwitchLayout layout) {
        return 0;
    }

    /** The smallest height taken as an open keyboard. */
    public static int c(PanelSwitchLayout layout) {
        return layout.minLimitOpenKeyboardHeight;
    }

    /** Records a measured keyboard height. */
    public static void f(PanelSwitchLayout layout, int softInputHeight, int goodSoftInputHeight, int contentHeight) {
        if (softInputHeight > layout.minLimitOpenKeyboardHeight) {
            layout.B = softInputHeight;
        }
    }
}
