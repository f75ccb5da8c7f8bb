/*
 * Builds and fills the chat row for a merged forward. createView makes an empty vertical white
 * card with 10 dp padding and a 200 dp minimum width. bindContent clears that card and refills it
 * on each bind with a title line and up to three preview lines, then sets the tap listener.
 * Because the card is reused, every bind has to start by removing the old lines.
 */
package app.chat.action;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.chat.msgmodel.WKMultiForwardContent;
import com.lorvevan.wukongim.entity.WKMsg;

import app.chat.ui3.MultiForwardSource;

/**
 * Row of a merged forward (type 11, {@link WKMultiForwardContent}): its title and the first forwarded messages; a tap
 * opens all of them ({@link DispatchClickListener} kind 16: ChatMultiForwardDetailActivity).
 */
public class MultiForwardProvider extends BaseMsgItemProvider implements MultiForwardSource {
    /** Forwarded messages shown in the row. */
    private static final int PREVIEW_COUNT = 3;

    @Override
    public int getItemType() {
        return WKMultiForwardContent.MULTI_FORWARD_TYPE;
    }

    @Override
    public View createView(LinearLayout parentLayout, WKChatIteMsgFromType fromType) {
        LinearLayout card = new LinearLayout(parentLayout.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        float density = parentLayout.getResources().getDisplayMetrics().density;
        // Padding and minimum width are dp scaled by screen density: at density 2.0 the padding is
        // 20 px and the minimum width is 400 px.
        int pad = Math.round(10 * density);
        card.setPadding(pad, pad, pad, pad);
        card.setBackgroundColor(card.getContext().getColor(com.chat.base.R.color.white));
        card.setMinimumWidth(Math.round(200 * density));
        return card;
    }

    @Override
    public void bindContent(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        LinearLayout card = (LinearLayout) itemView;
        // A recycled card still holds the lines of the message it showed before, which would
        // otherwise stay above the new ones.
        card.removeAllViews();
        WKMultiForwardContent content = (WKMultiForwardContent) data.msg.baseContentMsgModel;
        card.addView(line(card, content.getDisplayContent(), 15,
                card.getContext().getColor(com.chat.base.R.color.black)));
        // Stops at the smaller of the list size and PREVIEW_COUNT: 5 forwarded messages show 3
        // lines, 1 shows 1, and an empty list shows the title only.
        for (int i = 0; i < content.msgList.size() && i < PREVIEW_COUNT; i++) {
            WKMsg msg = content.msgList.get(i);
            // A forwarded message with no parsed content still gets a line, showing its sender
            // name followed by an empty text.
            String text = msg.baseContentMsgModel == null ? "" : msg.baseContentMsgModel.getDisplayContent();
            card.addView(line(card, content.nameOf(msg.fromUID) + ": " + text, 12, Color.GRAY));
        }
        card.setOnClickListener(new DispatchClickListener(16, this, data));
    }

    private static TextView line(LinearLayout parent, String text, int sp, int color) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        // Each line is kept to one line, so long texts cannot make the row taller.
        view.setMaxLines(1);
        return view;
    }
}
