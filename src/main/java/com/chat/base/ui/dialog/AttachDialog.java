package com.chat.base.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Popup menu attached to a view; its item clicks run the item's action and close it with d(). */
public class AttachDialog extends BasePopupView {
    public AttachDialog(Context context) {
        super(context);
    }
}
