package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in for RxJava 3's SingleObserveOn: the result is delivered on the scheduler. */
public final class SingleObserveOn<T> extends Single<T> {
    private final SingleSource<T> source;
    private final Scheduler scheduler;

    public SingleObserveOn(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passes the upstream Disposable straight through, so disposing does not cancel a
                // pending scheduled delivery as it does in RxJava.
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(T t) {
                scheduler.scheduleDirect(() -> observer.onSuccess(t));
            }

            @Override
            public void onError(Throwable e) {
                scheduler.scheduleDirect(() -> observer.onError(e));
            }
        });
    }
}
