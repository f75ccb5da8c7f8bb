package app.popup;

import com.lxj.xpopup.core.BasePopupView;

/** Lifecycle callbacks of a popup. */
public interface PopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss();

    void beforeShow();
}
