package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Callable;

/** Stand-in for RxJava 3's SingleFromCallable (Single.fromCallable). */
public final class SingleFromCallable<T> extends Single<T> {
    private final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        boolean[] disposed = new boolean[1];
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed[0] = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed[0];
            }
        });
        // Unlike RxJava, the callable runs even when the observer disposed inside onSubscribe;
        // RxJava returns before calling it.
        T value;
        try {
            value = callable.call();
            if (value == null) {
                throw new NullPointerException("The callable returned a null value");
            }
        } catch (Throwable e) {
            if (!disposed[0]) {
                observer.onError(e);
            }
            return;
        }
        if (!disposed[0]) {
            observer.onSuccess(value);
        }
    }
}
