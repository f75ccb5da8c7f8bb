package popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;

/** The dialog a chat popup shows in: its window padding and the screen width it was laid out for. */
public class PopupDialog extends Dialog {
    public int screenWidth;
    public final Rect padding = new Rect();

    public PopupDialog(Context context) {
        super(context);
    }
}
