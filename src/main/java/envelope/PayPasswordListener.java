package envelope;

import app.chat.callback2.MultiCallback;
import media.parser.TrackHolder;

/**
 * Listener of the group send's pay dialog (the name the send callback uses; the R8-merged body is
 * {@link TrackHolder} kind 5): the entered password pays for the envelope (amount in cents, count), "forgot
 * password" opens the pay password screen, closing the dialog ends the wait.
 */
public final class PayPasswordListener {
    public final MultiCallback callback;
    public final int amount;
    public final int count;
    private final TrackHolder delegate;

    public PayPasswordListener(MultiCallback callback, int amount, int count) {
        this.callback = callback;
        this.amount = amount;
        this.count = count;
        this.delegate = new TrackHolder(callback, amount, count);
    }

    public void onPasswordEntered(String password) {
        delegate.onPasswordEntered(password);
    }

    public void onModifyPassword() {
        delegate.onModifyPassword();
    }

    public void onDismiss() {
        delegate.onDismiss();
    }
}
