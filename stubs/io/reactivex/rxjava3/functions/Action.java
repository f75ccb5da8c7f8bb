package io.reactivex.rxjava3.functions;

/** Stand-in for RxJava 3's Action. */
public interface Action {
    void run() throws Throwable;
}
