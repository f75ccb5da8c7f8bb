package com.chat.uikit.search;

import com.chat.base.base.SimpleScreenActivity;

import java.util.List;

/**
 * Phone contacts that use the app.
 */
public class MailListActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }

    /** The contacts list arrived (null on failure). */
    public static void handleContactsResult(MailListActivity activity, int code, String msg, List<?> list) {
        if (code != 200) {
            activity.showToast(msg);
        }
    }
}
