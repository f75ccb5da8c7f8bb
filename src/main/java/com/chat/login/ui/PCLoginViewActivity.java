package com.chat.login.ui;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.views.ResultAction;
import com.chat.login.R;

import app.login.listener.PCLoginClickListener;

/**
 * The computer login screen: mute the phone while the computer is online (mode 1), log the computer out (2), send
 * files to the computer through the file helper chat (3), close (0).
 */
public class PCLoginViewActivity extends SimpleScreenActivity implements ResultAction.Refreshable {
    public Button muteBtn;
    public Button quitBtn;
    public Button fileHelperBtn;
    public Button closeBtn;
    public TextView muteStateTv;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.chat_pc_login_title);
    }

    @Override
    public void initView() {
        muteStateTv = new TextView(this);
        muteStateTv.setGravity(Gravity.CENTER);
        muteStateTv.setTextColor(getColor(R.color.color999));
        muteStateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(muteStateTv);
        muteBtn = addButton(R.string.chat_pc_mute, 1);
        fileHelperBtn = addButton(R.string.chat_pc_file_helper, 3);
        quitBtn = addButton(R.string.chat_pc_quit, 2);
        closeBtn = addButton(R.string.chat_pc_close, 0);
        refresh();
    }

    private Button addButton(int text, int mode) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new PCLoginClickListener(this, mode));
        content.addView(button);
        return button;
    }

    /** Shows whether the phone is muted while the computer is online. */
    @Override
    public void refresh() {
        boolean muted = ConfigStore.getInstance().getInt(AppConfig.getUid() + "_mute_of_app") == 1;
        muteStateTv.setText(muted ? getString(R.string.chat_pc_mute_on) : "");
    }

    /** Any other option: the screen closes. */
    public static void onOptionClick(PCLoginViewActivity activity) {
        activity.finish();
    }
}
