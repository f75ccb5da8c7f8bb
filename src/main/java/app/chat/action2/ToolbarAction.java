package app.chat.action2;

/** A button of the chat input toolbar: its id, icon, tint (-1: none), an optional view and what a tap does. */
public class ToolbarAction {
    public final String sid;
    public final int iconResId;
    public final int tintColor;
    public final Object view;
    public final IconTextItem.OnItemClick click;

    public ToolbarAction(String sid, int iconResId, int tintColor, Object view, IconTextItem.OnItemClick click) {
        this.sid = sid;
        this.iconResId = iconResId;
        this.tintColor = tintColor;
        this.view = view;
        this.click = click;
    }
}
