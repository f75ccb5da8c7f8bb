package io.reactivex.rxjava3.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stand-in for RxAndroid's MainThreadDisposable: dispose() runs a() (onDispose) once, on the main thread.
 */
public abstract class MainThreadDisposable implements Disposable {
    private final AtomicBoolean unsubscribed = new AtomicBoolean();

    /** onDispose(): releases what the subscription holds; runs on the main thread. */
    public abstract void a();

    @Override
    public final boolean isDisposed() {
        return unsubscribed.get();
    }

    @Override
    public final void dispose() {
        if (unsubscribed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                a();
            } else {
                new Handler(Looper.getMainLooper()).post(
                        new com.lorvevan.wukongim.message.timer.DeferredActionRunner(this, 8));
            }
        }
    }
}
