package io.reactivex.rxjava3.core;

/** Stand-in for RxJava 3's SingleSource. */
public interface SingleSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
