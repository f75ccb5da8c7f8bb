package io.reactivex.rxjava3.core;

/** Stand-in for RxJava 3's ObservableEmitter. */
public interface ObservableEmitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();

    boolean isDisposed();
}
