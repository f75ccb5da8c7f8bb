package app.login.model;

import com.chat.base.net.ApiCall;
import com.chat.login.entity.ThirdAuthCode;

import retrofit2.http.GET;

/** Login API of the app server. */
public interface LoginService {
    /** The auth code a third-party login page is opened with. */
    @GET("user/thirdlogin/authcode")
    ApiCall<ThirdAuthCode> getLoginConfig();
}
