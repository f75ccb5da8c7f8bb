package com.chat.base.net;

import retrofit2.Call;

/**
 * A service method's return value that wraps the HTTP call behind it (see WKBaseModel).
 */
public interface ApiCall<T> {
    Call<T> call();
}
