package app.chat.action2;

/**
 * An entry of the home screen's me tab (the "personal_center" entries the modules register): icon, text and what a
 * tap does.
 */
public class IconTextItem {
    public final int iconResId;
    public final String text;
    public final OnItemClick click;

    public IconTextItem(int iconResId, String text, OnItemClick click) {
        this.iconResId = iconResId;
        this.text = text;
        this.click = click;
    }

    /** What a tap on the entry does. */
    public interface OnItemClick {
        void onClick();
    }
}
