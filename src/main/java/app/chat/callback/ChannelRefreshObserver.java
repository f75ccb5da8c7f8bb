package app.chat.callback;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Receives the refreshed channel a contacts screen loaded (kind 1: contacts tab, 3: contacts screen). */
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
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
