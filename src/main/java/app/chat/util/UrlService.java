package app.chat.util;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Url submission of the API ({@code POST share/url} with {@code {"url": "..."}}). */
public interface UrlService {
    @POST("share/url")
    Call<Object> submitUrl(@Body Object json);
}
