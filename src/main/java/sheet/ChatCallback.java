/*
 * Shows a content view full width at the bottom of the screen in a Dialog. The dialog is built on
 * the first show() and reused after that, so contentView must be set before that first call; later
 * changes to it or to the layout are not applied. dismiss() does nothing before the first show().
 */
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A bottom sheet: shows its content view at the bottom of the screen in a dialog. */
public class ChatCallback {
    public final Context context;
    public final boolean cancelable;
    public View contentView;
    /** Listener kept with the sheet. */
    public Object callbackHandler;
    private Dialog dialog;

    public ChatCallback(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            if (contentView != null) {
                // A view can have only one parent, so it is detached from any earlier layout
                // first; otherwise setContentView would throw.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                dialog.setContentView(contentView);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
