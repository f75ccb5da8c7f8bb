package popup;

/** Holds the presenter a deferred refresh runs on. */
public class PresenterHolder {
    public Object presenter;

    public PresenterHolder(Object presenter) {
        this.presenter = presenter;
    }
}
