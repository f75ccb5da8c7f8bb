package api;

import com.chat.base.net.ApiCall;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Url;

/** Plain API calls: the foreground check-in and the description of a scanned code. */
public interface ApiService {
    /** Called when the app comes back to the foreground. */
    @GET("user/online")
    ApiCall<Map<String, Object>> fetch();

    /** What a scanned code stands for ({forward, data: {url | uid, vercode}}). */
    @GET
    ApiCall<Map<String, Object>> fetch(@Url String url);
}
