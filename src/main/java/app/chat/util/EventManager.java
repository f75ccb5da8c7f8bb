package app.chat.util;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.net.ApiCall;

import app.chat.callback2.MultiCallback;
import app.user.UserLimitCallback;
import retrofit2.http.GET;

/** Loads the user's limits (roles, wallet state) for whoever registers a callback. */
public final class EventManager extends WKBaseModel {
    public static final EventManager instance = new EventManager();

    /** Requests the user's limits now; the callback hears them (or the failure). */
    public void register(UserLimitCallback callback) {
        request(WKBaseModel.createService(Api.class).userLimit(), new MultiCallback(callback, 27));
    }

    /** The limits call of the user API. */
    public interface Api {
        @GET("user/limit")
        ApiCall<UserLimitInfo> userLimit();
    }
}
