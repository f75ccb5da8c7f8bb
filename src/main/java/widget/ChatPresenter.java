package widget;

/** A chat panel presenter that can be closed: closeAction closes it (plain: does nothing). */
public class ChatPresenter {
    public Runnable closeAction = () -> {
    };
}
