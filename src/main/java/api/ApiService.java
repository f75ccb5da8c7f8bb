package api;

import com.chat.base.net.ApiCall;
import com.chat.uikit.enity.OnlineUserAndDevice;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Url;

/** Plain API calls: who is online and the description of a scanned code. */
public interface ApiService {
    /** Who is online: the user's friends and the user's own PC login (also asked when the app comes back). */
    @GET("user/online")
    ApiCall<OnlineUserAndDevice> fetch();

    /** What a scanned code stands for ({forward, data: {url | uid, vercode}}). */
    @GET
    ApiCall<Map<String, Object>> fetch(@Url String url);
}
