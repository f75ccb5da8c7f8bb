package com.chat.uikit.setting;

import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.uikit.R;

import app.chat.callback2.CallbackDispatcher;
import app.chat.callback2.MultiCallback;

/**
 * Error logs of the app (none are kept on this host). Close goes through MultiCallback's closeActivity, back through
 * CallbackDispatcher's onCancel; both close the screen.
 */
public class ErrorLogsActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.me_error_logs);
    }

    @Override
    public void initView() {
        TextView emptyTv = new TextView(this);
        emptyTv.setText(R.string.me_no_error_logs);
        content.addView(emptyTv);
        // closeActivity and onCancel take no kind (onCancel: any but the mail list's 16)
        addButton(R.string.chat_pc_close, v -> new MultiCallback(this, 0).closeActivity());
    }

    @Override
    public void onBackPressed() {
        new CallbackDispatcher(this, 0).onCancel();
    }
}
