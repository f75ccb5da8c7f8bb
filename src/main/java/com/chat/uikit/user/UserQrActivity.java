package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

import com.chat.uikit.enity.UserQr;

/**
 * The user's QR card.
 */
public class UserQrActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }

    /** The QR data arrived (null on failure). */
    public static void handleQrResult(UserQrActivity activity, int code, String msg, UserQr qr) {
        if (code != 200) {
            activity.showToast(msg);
        }
    }
}
