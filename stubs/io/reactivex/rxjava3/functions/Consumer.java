package io.reactivex.rxjava3.functions;

/** Stand-in for RxJava 3's Consumer. */
public interface Consumer<T> {
    void accept(T t) throws Throwable;
}
