/*
 * Adapts a Retrofit call into an Observable that runs one blocking request per subscription and
 * emits at most one body. Also exposes the call for asynchronous use.
 */
package com.chat.base.net;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A service method's Observable: runs the HTTP call when subscribed (on the subscribing thread) and emits the body;
 * WKBaseModel.request runs the wrapped call asynchronously instead.
 */
public final class CallObservable<T> extends Observable<T> implements ApiCall<T> {
    private final Call<T> call;

    public CallObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    public Call<T> call() {
        // A Retrofit call runs only once, so an already executed call is handed out as a fresh
        // clone.
        return call.isExecuted() ? call.clone() : call;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscription clones the call, so several subscribers each send their own request
        // and the kept call stays unexecuted.
        Call<T> c = call.clone();
        AtomicBoolean disposed = new AtomicBoolean();
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
                c.cancel();
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        });
        try {
            Response<T> response = c.execute();
            // Once disposed, the observer gets nothing, even if the request already finished.
            if (disposed.get()) {
                return;
            }
            if (response.isSuccessful()) {
                T body = response.body();
                // A successful answer with no body, such as an empty 204, completes without
                // emitting.
                if (body != null) {
                    observer.onNext(body);
                }
                observer.onComplete();
            } else {
                observer.onError(new HttpException(response));
            }
        } catch (Throwable t) {
            if (!disposed.get()) {
                observer.onError(t);
            }
        }
    }
}
