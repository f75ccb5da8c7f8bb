package com.chat.uikit.chat;

import android.app.AlertDialog;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks chats to forward to (at most 9): the list of chats and a confirm button with the count.
 */
public class ChooseChatActivity extends SimpleScreenActivity {
    /** Items of the chat list. */
    public final List<Object> chatList = new ArrayList<>();
    /** Confirm button, shown while something is picked. */
    public TextView confirmView;

    @Override
    protected CharSequence screenTitle() {
        return getString(com.chat.uikit.R.string.forward);
    }

    @Override
    public void initView() {
        confirmView = new TextView(this);
        confirmView.setText(com.chat.uikit.R.string.sure);
        confirmView.setVisibility(TextView.INVISIBLE);
        content.addView(confirmView);
    }

    public void showSingleBtnDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(com.chat.uikit.R.string.sure, null).show();
    }
}
