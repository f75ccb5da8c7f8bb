package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in for RxJava 3's Observer. */
public interface Observer<T> {
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
