/*
 * Looks up a stored message by the client message number passed in the intent and, when it holds a
 * merged forward, adds to the content container a gray sender-and-time line followed by the
 * message text for each forwarded message.
 */
package com.chat.uikit.chat;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.uikit.R;
import com.chat.uikit.chat.msgmodel.WKMultiForwardContent;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.Date;

/**
 * The messages of a merged forward ("client_msg_no": the forward's message): each with its sender, time and text.
 */
public class ChatMultiForwardDetailActivity extends SimpleScreenActivity {

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.chat_history);
    }

    @Override
    public void initView() {
        WKMsg forward = MsgDbManager.getInstance().queryWithClientMsgNo(getIntent().getStringExtra("client_msg_no"));
        // A missing message or any other content type leaves the screen with only its title.
        if (forward == null || !(forward.baseContentMsgModel instanceof WKMultiForwardContent)) {
            return;
        }
        WKMultiForwardContent forwarded = (WKMultiForwardContent) forward.baseContentMsgModel;
        for (WKMsg msg : forwarded.msgList) {
            TextView from = new TextView(this);
            // Values below 100000000000 are read as seconds and scaled, so 1700000000 becomes
            // 1700000000000 milliseconds, while a value already in milliseconds passes unchanged.
            long millis = msg.timestamp < 100000000000L ? msg.timestamp * 1000L : msg.timestamp;
            from.setText(forwarded.nameOf(msg.fromUID) + "  " + DateFormat.format("yyyy-MM-dd HH:mm", new Date(millis)));
            from.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            from.setTextColor(Color.GRAY);
            from.setPadding(0, dp(8), 0, 0);
            content.addView(from);
            TextView text = new TextView(this);
            // A message without parsed content still gets an empty line, keeping each header
            // paired with a body.
            text.setText(msg.baseContentMsgModel == null ? "" : msg.baseContentMsgModel.getDisplayContent());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(getColor(R.color.black));
            content.addView(text);
        }
    }
}
