package app.media;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chat.base.entity.PopupMenuItem;

import java.util.List;

/** Shows the app's confirm dialogs. */
public class DialogHelper {
    /** The popup menu currently shown by this helper, if any. */
    public PopupWindow popup;

    /**
     * Shows a dialog with a title, a content and up to two buttons: the cancel button (left) reports index 0, the
     * confirm button (right) index 1; both dismiss the dialog. An empty button text hides that button.
     * {@code cancelable} says whether back and outside touches dismiss it.
     */
    public static AlertDialog showDialog(Context context, String title, CharSequence content, boolean cancelable,
                                         String cancelText, String confirmText, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(content);
        builder.setCancelable(cancelable);
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(0);
                }
            });
        }
        if (!TextUtils.isEmpty(confirmText)) {
            builder.setPositiveButton(confirmText, (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(1);
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a dialog with an input field: the message above it, the field filled with the default text (the hint
     * when empty) and limited to maxLength characters; confirm hands the typed text to the listener.
     */
    public static AlertDialog showInputDialog(Context context, String title, String message, String defaultText,
                                              String hint, int maxLength, InputListener listener) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        input.setHint(hint);
        if (!TextUtils.isEmpty(defaultText)) {
            String text = maxLength > 0 && defaultText.length() > maxLength ? defaultText.substring(0, maxLength) : defaultText;
            input.setText(text);
            input.setSelection(text.length());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setView(input);
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onResult(input.getText().toString());
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows the menu entries in a popup under the anchor view (the press point is not used for placement); a tap runs
     * the entry and closes the menu. The dismiss listener has no job here and is kept only as given.
     */
    public void showPopupMenu(android.view.View anchor, float[] point, List<PopupMenuItem> items, Object dismissListener) {
        if (anchor == null || items == null || items.isEmpty()) {
            return;
        }
        if (popup != null) {
            popup.dismiss();
        }
        PopupWindow window = showMenu(anchor, items, item -> v -> {
            if (popup != null) {
                popup.dismiss();
            }
            if (item.iClick != null) {
                item.iClick.onClick();
            }
        });
        window.setOnDismissListener(() -> {
            if (popup == window) {
                popup = null;
            }
        });
        popup = window;
    }

    /** Shows the menu entries in a popup under the anchor view, each entry's tap handled by what {@code click} gives. */
    public static PopupWindow showMenu(android.view.View anchor, List<PopupMenuItem> items,
                                       java.util.function.Function<PopupMenuItem, android.view.View.OnClickListener> click) {
        Context ctx = anchor.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(ctx);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(ctx.getColor(com.chat.base.R.color.white));
        PopupWindow window = new PopupWindow(list, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(
                new android.graphics.drawable.ColorDrawable(ctx.getColor(com.chat.base.R.color.white)));
        int padH = Math.round(20 * density);
        int padV = Math.round(12 * density);
        for (PopupMenuItem item : items) {
            TextView entry = new TextView(ctx);
            entry.setText(item.text);
            entry.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 15);
            entry.setTextColor(ctx.getColor(com.chat.base.R.color.black));
            entry.setPadding(padH, padV, padH, padV);
            entry.setOnClickListener(click.apply(item));
            list.addView(entry);
        }
        window.showAsDropDown(anchor);
        return window;
    }
}
