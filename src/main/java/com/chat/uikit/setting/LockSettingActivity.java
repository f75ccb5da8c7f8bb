package com.chat.uikit.setting;

import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.config.AppConfig;
import com.chat.uikit.R;

import app.chat.callback2.MultiCallback;

/**
 * Screen lock timeout: a tap on a timeout goes to MultiCallback's onTimeoutSelected (its position), which saves the
 * minutes; the answer (ParserHelper) keeps them with the lock password.
 */
public class LockSettingActivity extends SimpleScreenActivity {
    /** State of the lock setting (0: not set). */
    public static int lockState;
    /** The lock password kept with the minutes once the server took them. */
    public String pwd = "";

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_lock_after);
    }

    @Override
    public void initView() {
        String kept = AppConfig.getUserInfo().lock_screen_pwd;
        pwd = kept == null ? "" : kept;
        String[] options = getResources().getStringArray(R.array.me_lock_after_options);
        for (int i = 0; i < options.length; i++) {
            TextView row = new TextView(this);
            row.setText(options[i]);
            row.setPadding(0, dp(16), 0, dp(16));
            int position = i;
            // onTimeoutSelected takes no kind
            row.setOnClickListener(v -> new MultiCallback(this, 0).onTimeoutSelected(position));
            content.addView(row);
        }
    }
}
