package dialogs;

/** Dialog over the chat page; {@code page} is the page it belongs to. */
public final class ScrollPercentDialog {
    public Object page;
}
