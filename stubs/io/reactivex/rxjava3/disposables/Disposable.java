package io.reactivex.rxjava3.disposables;

/** Stand-in for RxJava 3's Disposable. */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
