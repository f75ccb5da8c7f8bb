package toolbar;

import android.view.View;

/** A chat toolbar button a module registers: its id, icon, tint, an optional panel view and what a tap does. */
public class ToolbarItem {
    public final String sid;
    public final int iconResId;
    public final int tintColor;
    public final View view;
    public final ToolbarItemListener listener;

    public ToolbarItem(String sid, int iconResId, int tintColor, View view, ToolbarItemListener listener) {
        this.sid = sid;
        this.iconResId = iconResId;
        this.tintColor = tintColor;
        this.view = view;
        this.listener = listener;
    }
}
