package app.media;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/** Dialog shortcuts of the chat screen: the two-button confirm dialog and a tip with one button. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Same as {@link DialogHelper#showDialog}: button 0 cancel, 1 confirm. */
    public static AlertDialog showDialog(Context context, String title, CharSequence content, boolean cancelable,
            String cancelText, String confirmText, ClickListener listener) {
        return DialogHelper.showDialog(context, title, content, cancelable, cancelText, confirmText, listener);
    }

    /** A tip with one button; the button reports index 1. */
    public static AlertDialog showSingleBtnDialog(Context context, String title, CharSequence content, String buttonText,
            ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(content);
        builder.setPositiveButton(buttonText, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(1);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
