package io.reactivex.rxjava3.internal.operators.observable;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in for RxJava 3's ObservableFromCallable (Observable.fromCallable): emits the callable's one value. */
public final class ObservableFromCallable<T> extends Observable<T> {
    private final Callable<? extends T> callable;

    public ObservableFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        AtomicBoolean disposed = new AtomicBoolean();
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        });
        if (disposed.get()) {
            return;
        }
        T value;
        try {
            value = callable.call();
            if (value == null) {
                throw new NullPointerException("Callable returned a null value.");
            }
        } catch (Throwable e) {
            // An error after dispose is dropped here, whereas RxJava passes it to
            // RxJavaPlugins.onError; fatal errors are not rethrown first either.
            if (!disposed.get()) {
                observer.onError(e);
            }
            return;
        }
        if (!disposed.get()) {
            observer.onNext(value);
            observer.onComplete();
        }
    }
}
