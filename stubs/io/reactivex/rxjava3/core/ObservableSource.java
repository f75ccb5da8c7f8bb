package io.reactivex.rxjava3.core;

/** Stand-in for RxJava 3's ObservableSource. */
public interface ObservableSource<T> {
    void subscribe(Observer<? super T> observer);
}
