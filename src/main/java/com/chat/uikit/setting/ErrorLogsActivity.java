package com.chat.uikit.setting;

import com.chat.base.base.SimpleScreenActivity;

/**
 * Error logs of the app.
 */
public class ErrorLogsActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
