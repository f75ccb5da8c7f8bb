package com.chat.uikit.user;

import com.chat.base.base.SimpleScreenActivity;

/** Screen to edit one field of the user's profile (plain): success closes it, failure shows the message. */
public class UpdateUserInfoActivity extends SimpleScreenActivity {
    public static void onUpdateResult(UpdateUserInfoActivity activity, int code, String msg) {
        if (code == 200) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(msg);
        }
    }

    @Override
    protected CharSequence screenTitle() {
        return "Edit";
    }
}
