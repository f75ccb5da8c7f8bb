package presenter;

import android.content.Context;
import android.view.View;

/** Drawing settings of a chat decoration (colors and flags) and the view it draws on. */
public final class ChatPresenter {
    public final Context context;
    public boolean isEnabled;
    public boolean isVisible;
    public boolean isSelectable;
    public int backgroundColor;
    public int textColor;
    public int lineColor;
    public View view;

    public ChatPresenter(Context context, boolean enabled) {
        this.context = context;
        this.isEnabled = enabled;
    }
}
