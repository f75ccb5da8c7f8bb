package app.popup;

import android.view.View;

/** Display options of a popup, read by the popup when it is shown. */
public class PopupConfig {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasBlurBg;
    public View atView;
    public Object popupAnimation;
    public float borderRadius;
    public boolean isMoveUpToKeyboard = true;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow;
    public boolean hasNavigationBar = true;
    public boolean isCenterHorizontal;
    public boolean isDarkTheme;
    public boolean isDestroyOnDismiss;
    public int positionMode;
}
