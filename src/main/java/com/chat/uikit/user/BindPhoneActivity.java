package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

import com.chat.login.entity.VerfiCodeResult;

/**
 * Binds a phone number to the account.
 */
public class BindPhoneActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }

    /** Result of the verification code request. */
    public static void onCodeResult(BindPhoneActivity activity, int code, String msg, VerfiCodeResult result) {
        if (code != 200) {
            activity.showToast(msg);
        }
    }
}
