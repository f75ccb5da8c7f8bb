package io.reactivex.rxjava3.core;

/** Stand-in for RxJava 3's ObservableTransformer. */
public interface ObservableTransformer<Upstream, Downstream> {
    ObservableSource<Downstream> apply(Observable<Upstream> upstream);
}
