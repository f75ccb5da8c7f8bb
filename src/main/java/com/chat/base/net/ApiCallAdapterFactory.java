package com.chat.base.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets service methods return {@link ApiCall} or an Observable ({@link CallObservable}): the HTTP call is kept and
 * run later by WKBaseModel.request (or when the Observable is subscribed).
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        boolean observable = raw == io.reactivex.rxjava3.core.Observable.class;
        if (raw != ApiCall.class && !observable) {
            return null;
        }
        Type bodyType = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                return observable ? new CallObservable<>(call) : (ApiCall<Object>) () -> call;
            }
        };
    }
}
