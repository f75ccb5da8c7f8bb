package app.chat2;

import com.lorvevan.wukongim.entity.WKChannel;

/** A conversation row of the chooser: checked by the user, or fixed/disabled. */
public class ChooseChatItem {
    public boolean checked;
    public boolean isDisabled;
    public boolean isFixed;
    /** The chat of the row. */
    public WKChannel channel;
}
