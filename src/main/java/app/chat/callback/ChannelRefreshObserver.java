package app.chat.callback;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the refreshed channel a contacts screen loaded (kind 1: contacts tab, 3: the saved groups screen, which is
 * redrawn).
 */
public final class ChannelRefreshObserver implements Observer<Object> {
    public final Object target;
    public final int kind;
    public Object last;

    public ChannelRefreshObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        last = value;
        if (kind == 3) {
            ((com.chat.uikit.contacts.ContactsActivity) target).refreshGroups();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
