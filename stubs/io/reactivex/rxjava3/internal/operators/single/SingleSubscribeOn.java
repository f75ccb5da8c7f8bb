package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/** Stand-in for RxJava 3's SingleSubscribeOn: the source is subscribed on the scheduler. */
public final class SingleSubscribeOn<T> extends Single<T> {
    private final SingleSource<? extends T> source;
    private final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Here onSubscribe arrives on the scheduler thread; RxJava calls it first on the caller's
        // thread.
        scheduler.scheduleDirect(() -> source.subscribe(observer));
    }
}
