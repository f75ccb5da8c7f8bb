package dialogs;

import android.app.Dialog;
import android.view.View;

/** R8-merged click listener of a dialog's button; kind 7 is the update dialog's cancel: it closes the dialog. */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object data;
    public final Object dialog;

    public DialogClickListener(int kind, Object data, Object dialog) {
        this.kind = kind;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog instanceof Dialog) {
            ((Dialog) dialog).dismiss();
        }
    }
}
