package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for RxJava 3's Observable with the operators the app calls: i(scheduler) is subscribeOn (the source runs
 * on that scheduler), e(scheduler) is observeOn (each event is delivered on that scheduler, in order).
 */
public abstract class Observable<T> implements ObservableSource<T> {
    protected abstract void subscribeActual(Observer<? super T> observer);

    /** Counts 0, 1, 2 ... every period after the initial delay, on the main thread, until disposed. */
    public static Observable<Long> interval(long initialDelay, long period, java.util.concurrent.TimeUnit unit) {
        return new Observable<Long>() {
            @Override
            protected void subscribeActual(Observer<? super Long> observer) {
                SimpleDisposable disposable = new SimpleDisposable();
                observer.onSubscribe(disposable);
                // Ticks are posted to the main Looper here; RxJava's interval without a Scheduler
                // argument emits on the computation scheduler.
                android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                long[] count = {0};
                Runnable tick = new Runnable() {
                    @Override
                    public void run() {
                        if (!disposable.isDisposed()) {
                            observer.onNext(count[0]++);
                            handler.postDelayed(this, unit.toMillis(period));
                        }
                    }
                };
                handler.postDelayed(tick, unit.toMillis(initialDelay));
            }
        };
    }

    @Override
    public final void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext);
        subscribeActual(observer);
        return observer;
    }

    /** subscribe(onNext, onError, onComplete). */
    public final Disposable g(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                              io.reactivex.rxjava3.functions.Action onComplete) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete);
        subscribeActual(observer);
        return observer;
    }

    /** subscribeOn. */
    public final Observable<T> i(Scheduler scheduler) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                SimpleDisposable disposable = new SimpleDisposable();
                observer.onSubscribe(disposable);
                scheduler.scheduleDirect(() -> {
                    if (!disposable.isDisposed()) {
                        source.subscribe(new ForwardingObserver<T>(observer, disposable));
                    }
                });
            }
        };
    }

    /** observeOn. */
    public final Observable<T> e(Scheduler scheduler) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T t) {
                        // Each event is scheduled alone, with no queue or disposal check; RxJava's
                        // observeOn drains one queue on a single worker and clears it once
                        // disposed.
                        scheduler.scheduleDirect(() -> observer.onNext(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        scheduler.scheduleDirect(() -> observer.onError(e));
                    }

                    @Override
                    public void onComplete() {
                        scheduler.scheduleDirect(observer::onComplete);
                    }
                });
            }
        };
    }

    static final class SimpleDisposable implements Disposable {
        private final AtomicBoolean disposed = new AtomicBoolean();

        @Override
        public void dispose() {
            disposed.set(true);
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }

    static final class ForwardingObserver<T> implements Observer<T> {
        private final Observer<? super T> downstream;
        private final Disposable disposable;

        ForwardingObserver(Observer<? super T> downstream, Disposable disposable) {
            this.downstream = downstream;
            this.disposable = disposable;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
            if (!disposable.isDisposed()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!disposable.isDisposed()) {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!disposable.isDisposed()) {
                downstream.onComplete();
            }
        }
    }

    static final class LambdaObserver<T> implements Observer<T>, Disposable {
        private final Consumer<? super T> onNext;
        private final Consumer<? super Throwable> onErrorConsumer;
        private final io.reactivex.rxjava3.functions.Action onCompleteAction;
        private final AtomicBoolean disposed = new AtomicBoolean();
        private Disposable upstream;

        LambdaObserver(Consumer<? super T> onNext) {
            this(onNext, null, null);
        }

        LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                       io.reactivex.rxjava3.functions.Action onComplete) {
            this.onNext = onNext;
            this.onErrorConsumer = onError;
            this.onCompleteAction = onComplete;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
        }

        @Override
        public void onNext(T t) {
            if (disposed.get()) {
                return;
            }
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                dispose();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Without an error consumer the error is only logged; RxJava hands it, wrapped in
            // OnErrorNotImplementedException, to RxJavaPlugins.onError.
            if (onErrorConsumer == null) {
                android.util.Log.w("RxJava", "error without an error handler", e);
                return;
            }
            // Errors after disposal still reach the consumer here; RxJava's LambdaObserver routes
            // those to RxJavaPlugins.onError.
            disposed.set(true);
            try {
                onErrorConsumer.accept(e);
            } catch (Throwable inner) {
                android.util.Log.w("RxJava", "error handler failed", inner);
            }
        }

        @Override
        public void onComplete() {
            if (onCompleteAction == null || disposed.getAndSet(true)) {
                return;
            }
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                android.util.Log.w("RxJava", "completion action failed", e);
            }
        }

        @Override
        public void dispose() {
            disposed.set(true);
            if (upstream != null) {
                upstream.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
