/*
 * Static helpers that each create a view, style it in code, add it to the given column with
 * LinearLayout params and return it. Returning the view lets callers attach more, for example
 * ContactsActivity's long press. All sizes pass through dp.
 */
package com.chat.uikit.contacts;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The plain views the contacts and group screens are built of: tappable rows, section headers, buttons. */
public final class ContactRows {
    /**
     * The private constructor means the helpers are used only through static calls.
     */
    private ContactRows() {
    }

    public static int dp(Context context, float value) {
        // applyDimension multiplies by the display density and the result is rounded: 52 at
        // density 2.75 gives 143.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /** A row of the text, added to the column; taps go to the listener (none: not tappable). */
    public static TextView row(ViewGroup column, CharSequence text, View.OnClickListener listener) {
        Context context = column.getContext();
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(context.getColor(com.chat.base.R.color.black));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        // With no listener the row keeps a TextView's default of not being clickable.
        // ChooseContactsActivity relies on this for group members.
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        // Rows have a fixed 52dp height and full width, whatever the length of the text.
        column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 52)));
        return row;
    }

    /** A grey section header, added to the column. */
    public static TextView header(ViewGroup column, CharSequence text) {
        Context context = column.getContext();
        TextView header = new TextView(context);
        header.setText(text);
        header.setTextColor(context.getColor(com.chat.base.R.color.color999));
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        header.setBackgroundColor(context.getColor(com.chat.base.R.color.pageBackground));
        header.setPadding(dp(context, 16), dp(context, 6), dp(context, 16), dp(context, 6));
        column.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return header;
    }

    /** A button, added to the column. */
    public static Button button(ViewGroup column, int text, View.OnClickListener listener) {
        Button button = new Button(column.getContext());
        button.setText(text);
        // Unlike row, the listener is set unconditionally, so a null listener is passed straight
        // to setOnClickListener.
        button.setOnClickListener(listener);
        column.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }
}
