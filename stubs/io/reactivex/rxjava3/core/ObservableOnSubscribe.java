package io.reactivex.rxjava3.core;

/** Stand-in for RxJava 3's ObservableOnSubscribe. */
public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Throwable;
}
