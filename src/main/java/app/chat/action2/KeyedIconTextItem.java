package app.chat.action2;

/** A me-tab or contacts entry with the key it is registered under. */
public class KeyedIconTextItem extends IconTextItem {
    public final String key;

    public KeyedIconTextItem(String key, int iconResId, String text, OnItemClick click) {
        super(iconResId, text, click);
        this.key = key;
    }
}
