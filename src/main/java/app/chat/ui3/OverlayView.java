package app.chat.ui3;

import android.content.Context;
import android.view.View;

/** A view laid over the chat (a highlight of the long-pressed message). */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
