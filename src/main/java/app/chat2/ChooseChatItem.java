package app.chat2;

/** A conversation row of the chooser: checked by the user, or fixed/disabled. */
public class ChooseChatItem {
    public boolean checked;
    public boolean isDisabled;
    public boolean isFixed;
}
