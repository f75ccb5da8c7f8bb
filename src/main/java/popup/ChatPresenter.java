package popup;

/** A popup presenter that can be refreshed and closed (plain: nothing is shown). */
public class ChatPresenter {
    public void dismiss() {
    }

    public void update() {
    }
}
