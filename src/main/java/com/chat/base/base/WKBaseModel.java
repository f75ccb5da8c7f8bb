package com.chat.base.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.chat.base.net.ApiCall;
import com.chat.base.net.ApiCallAdapterFactory;
import com.chat.base.net.JsonConverterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.http.ErrorLogInterceptor;
import app.net.RequestCallback;
import app.network.HttpDns;
import results.RequestResultListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Base of the app's API models: {@link #createService(Class)} gives a retrofit service for the API base url
 * ({@code AppConfig.baseUrl}) with plain JSON bodies, {@link #request(Object, Object)} runs one of its calls and
 * hands the answer to the callback on the main thread (the body for a 2xx answer, else the code and message: the
 * error body's {@code status} and {@code msg} where it has them, else the HTTP status).
 */
public class WKBaseModel {
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = AppConfig.getToken();
                        if (!TextUtils.isEmpty(token) && request.header("token") == null) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    // CommonHeaderInterceptor stays out: its headers have hidden (empty) names, which OkHttp refuses
                    .addInterceptor(new ErrorLogInterceptor())
                    .dns(new HttpDns())
                    .build();
        }
        return client;
    }

    private static synchronized Retrofit getRetrofit() {
        String base = AppConfig.baseUrl;
        if (TextUtils.isEmpty(base)) {
            base = "http://127.0.0.1/";
        }
        if (retrofit == null || !base.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(getClient())
                    .callbackExecutor(MAIN::post)
                    .addCallAdapterFactory(new ApiCallAdapterFactory())
                    .addConverterFactory(new JsonConverterFactory(GSON))
                    .build();
            retrofitBaseUrl = base;
        }
        return retrofit;
    }

    public static <T> T createService(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * Runs the call (a retrofit Call, an {@link ApiCall} or a service Observable) and reports to the callback on the
     * main thread. The callback is an {@code app.net.RequestCallback} (onSuccess / onResult) or a
     * {@code results.RequestResultListener} (onSuccess / onFail).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(Object source, Object callback) {
        Call call = null;
        if (source instanceof Call) {
            call = (Call) source;
        } else if (source instanceof ApiCall) {
            call = ((ApiCall) source).call();
        }
        if (call == null) {
            MAIN.post(() -> deliverFailure(callback, -1, "", null));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                // the call's answer arrives on OkHttp's thread: the callback runs on the main thread
                if (response.isSuccessful()) {
                    Object body = response.body();
                    MAIN.post(() -> deliverSuccess(callback, body));
                } else {
                    String body = errorBody(response.errorBody());
                    JsonObject error = jsonObject(body);
                    int code = error != null && error.has("status") && error.get("status").isJsonPrimitive()
                            ? error.get("status").getAsInt() : response.code();
                    String msg = error != null && error.has("msg") && error.get("msg").isJsonPrimitive()
                            ? error.get("msg").getAsString() : body == null ? response.message() : body;
                    MAIN.post(() -> deliverFailure(callback, code, msg, body));
                }
            }

            @Override
            public void onFailure(Call c, Throwable t) {
                String msg = t.getMessage();
                MAIN.post(() -> deliverFailure(callback, -1, msg == null ? "" : msg, null));
            }
        });
    }

    private static void deliverSuccess(Object callback, Object body) {
        if (callback instanceof RequestResultListener) {
            ((RequestResultListener) callback).onSuccess(body);
        } else if (callback instanceof RequestCallback) {
            ((RequestCallback) callback).onSuccess(body);
        }
    }

    private static void deliverFailure(Object callback, int code, String msg, String body) {
        if (callback instanceof RequestResultListener) {
            ((RequestResultListener) callback).onFail(code, msg);
        } else if (callback instanceof RequestCallback) {
            ((RequestCallback) callback).onFailure(code, msg, body);
        }
    }

    /** The text of an error answer, or null. */
    private static String errorBody(ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        } finally {
            body.close();
        }
    }

    /** The error answer as a JSON object ({status, msg, ...}), or null. */
    private static JsonObject jsonObject(String text) {
        try {
            JsonElement element = text == null ? null : JsonParser.parseString(text);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
