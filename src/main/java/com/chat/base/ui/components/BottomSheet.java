package com.chat.base.ui.components;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A sheet of actions at the bottom of the screen, shown in a dialog. */
public class BottomSheet extends Dialog {
    public final ContainerView container;
    public View contentView;

    public BottomSheet(Context context) {
        super(context);
        container = new ContainerView(context, this);
        setContentView(container);
    }

    /** The sheet's root view; knows its sheet. */
    public static class ContainerView extends FrameLayout {
        public final BottomSheet bottomSheet;

        public ContainerView(Context context, BottomSheet bottomSheet) {
            super(context);
            this.bottomSheet = bottomSheet;
        }
    }

    /** One row of the sheet: an icon and a text. */
    public static class BottomSheetCell extends LinearLayout {
        public final TextView textView;

        public BottomSheetCell(Context context) {
            super(context);
            textView = new TextView(context);
            addView(textView);
        }

        public void setText(CharSequence text) {
            textView.setText(text);
        }
    }
}
