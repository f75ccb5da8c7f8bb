package io.reactivex.rxjava3.core;

/** Stand-in for RxJava 3's Single; a(observer) is subscribe(observer) as the app calls it. */
public abstract class Single<T> implements SingleSource<T> {
    protected abstract void subscribeActual(SingleObserver<? super T> observer);

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        subscribeActual(observer);
    }

    public final void a(SingleObserver<? super T> observer) {
        subscribeActual(observer);
    }
}
