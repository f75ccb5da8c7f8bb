package popup;

/** A chat menu popup: the dialog it shows in. */
public class ChatMenuPopup {
    public PopupDialog dialog;

    public ChatMenuPopup(PopupDialog dialog) {
        this.dialog = dialog;
    }
}
