package app.chat.ui3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.entity.BottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKTextContent;

import java.util.List;

/** The chat part a text message's actions run in: its context and what a click on the text does. */
public class ChatPresenter implements ContextSource {
    public final Context context;
    public TextClickListener textClickListener;

    public ChatPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context c() {
        return context;
    }

    public void handleTextClick(WKTextContent content) {
        if (content == null || TextUtils.isEmpty(content.content) || textClickListener == null) {
            return;
        }
        textClickListener.onTextClick(content);
    }

    /** Shows the items in a sheet at the bottom of the screen under the title; a tap closes it and runs the item. */
    public void showBottomSheet(CharSequence title, List<BottomSheetItem> items) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = Math.round(20 * density);
        int padV = Math.round(14 * density);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(context.getColor(com.chat.base.R.color.white));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.GRAY);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setPadding(padH, padV, padH, padV);
        sheet.addView(titleView);
        for (BottomSheetItem item : items) {
            TextView entry = new TextView(context);
            entry.setText(item.text);
            entry.setTextColor(context.getColor(com.chat.base.R.color.black));
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            entry.setPadding(padH, padV, padH, padV);
            entry.setOnClickListener(v -> {
                dialog.dismiss();
                item.click.onClick();
            });
            sheet.addView(entry);
        }
        dialog.setContentView(sheet);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    /** Hears clicks on a text message. */
    public interface TextClickListener {
        void onTextClick(WKTextContent content);
    }
}
