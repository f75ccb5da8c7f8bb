package app.media;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.PopupWindow;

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
}
