package kit;

import com.lxj.xpopup.core.BasePopupView;

/** Life of a popup: created, about to show, shown, dismissed. */
public interface PopupStateListener {
    void onPopupCreated(BasePopupView popup);

    void beforeShow();

    void markChatVisible();

    void onDismiss();
}
