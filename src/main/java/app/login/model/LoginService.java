package app.login.model;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.chat.login.entity.ThirdAuthCode;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/** Login API of the app server. */
public interface LoginService {
    /** The auth code a third-party login page is opened with. */
    @GET("user/thirdlogin/authcode")
    ApiCall<ThirdAuthCode> getLoginConfig();

    /** Sends the register verification code to the phone ({zone, phone}), after the slider captcha (key, x,y). */
    @POST("user/sms/registercode")
    ApiCall<CommonResponse> sendRegisterCode(@Body JSONObject body, @Query("captcha_key") String key,
            @Query("captcha_point") String point);

    /** Sends the password reset verification code to the phone ({zone, phone}), after the slider captcha. */
    @POST("user/sms/forgetpwd")
    ApiCall<CommonResponse> sendResetPwdCode(@Body JSONObject body, @Query("captcha_key") String key,
            @Query("captcha_point") String point);

    /** Mutes or unmutes the phone while the PC is logged in ({mute_of_app}). */
    @PUT("user/pc/mute")
    ApiCall<CommonResponse> updateMuteOfApp(@Body JSONObject body);

    /** Logs the PC out. */
    @POST("user/pc/quit")
    ApiCall<CommonResponse> quitPcLogin();
}
