/*
 * Renders call-record messages as a single padded TextView. createView builds the view with 14sp
 * text and 10dp by 5dp padding. bindContent fills it with the content's display text followed by a
 * localized phrase chosen from the call's end event.
 */
package app.call;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.msg.model.WKRTCContent;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.R;

import app.chat.action.BaseMsgItemProvider;
import app.chat.action.ChatItemModel;

/** A call record (type 15, {@link WKRTCContent}) in the chat: audio or video, and how the call ended. */
public final class CallRecordProvider extends BaseMsgItemProvider {
    @Override
    public int getType() {
        return WKRTCContent.RTC_TYPE;
    }

    @Override
    public View createView(LinearLayout parentLayout, WKChatIteMsgFromType fromType) {
        TextView text = new TextView(parentLayout.getContext());
        // Converts 10dp to pixels; for example, density 2.75 gives round(27.5) = 28 px, and
        // integer halving makes the vertical padding 14 px.
        int pad = Math.round(10 * parentLayout.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(text.getContext().getColor(R.color.colorDark));
        text.setBackgroundColor(text.getContext().getColor(R.color.white));
        return text;
    }

    @Override
    public void bindContent(int position, View itemView, ChatItemModel data, WKChatIteMsgFromType fromType) {
        WKRTCContent content = (WKRTCContent) data.msg.baseContentMsgModel;
        String event;
        // A null event is switched on as the empty string because a switch on a null String throws
        // NullPointerException; the empty string then takes the default branch.
        switch (content.event == null ? "" : content.event) {
            case "CALL_ENDED":
                // duration / 60 and duration % 60 feed the format string as minutes and seconds; a
                // duration of 125 gives 2 and 5.
                event = context.getString(R.string.rtc_call_ended, content.duration / 60, content.duration % 60);
                break;
            case "CALL_REJECTED":
                event = context.getString(R.string.rtc_call_rejected);
                break;
            case "CALL_NO_ANSWER":
                event = context.getString(R.string.rtc_call_no_answer);
                break;
            case "CALL_CANCELED":
                event = context.getString(R.string.rtc_call_canceled);
                break;
            case "CALL_BUSY":
                event = context.getString(R.string.rtc_call_busy);
                break;
            case "CALL_DISCONNECTED":
                event = context.getString(R.string.rtc_call_disconnected);
                break;
            case "CALL_SYSTEM_NOTICE":
                event = context.getString(R.string.rtc_call_system_notice);
                break;
            // An event not matched by any case is shown as its raw event text.
            default:
                event = content.event;
                break;
        }
        ((TextView) itemView).setText(content.getDisplayContent() + " " + event);
    }
}
