package app.login.model;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.chat.login.entity.ThirdAuthCode;
import com.chat.login.entity.VerfiCodeResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/** Login API of the app server. */
public interface LoginService {
    /** Body: username, password, flag (0: app), device {device_id, device_name, device_model}. */
    @POST("user/login")
    ApiCall<UserInfoEntity> login(@Body Map<String, Object> body);

    /** Body: zone, phone, code, password, device. Answers the new user like a login. */
    @POST("user/register")
    ApiCall<UserInfoEntity> register(@Body Map<String, Object> body);

    /** Body: zone, phone, code, pwd. */
    @POST("user/pwdforget")
    ApiCall<CommonResponse> resetLoginPwd(@Body Map<String, Object> body);

    /** The logged-in user. */
    @GET("user/current")
    ApiCall<UserInfoEntity> getCurrentUser();

    /** Body: the profile fields to change (name, avatar). */
    @PUT("user/current")
    ApiCall<CommonResponse> updateUserInfo(@Body Map<String, Object> body);

    /** Sends the code that confirms a login on a new device to the account's phone (the login's uid). */
    @POST("user/sms/login_check_phone")
    ApiCall<CommonResponse> sendLoginCheckCode(@Body Map<String, Object> body);

    /** Body: uid, code, device_id: the device is trusted and the login can be sent again. */
    @POST("user/login/check_phone")
    ApiCall<CommonResponse> checkLoginCode(@Body Map<String, Object> body);

    /** The auth code a third-party login page is opened with. */
    @GET("user/thirdlogin/authcode")
    ApiCall<ThirdAuthCode> getLoginConfig();

    /** The login of an auth code once its page authorised it (else an error answer). */
    @GET("user/thirdlogin/authstatus")
    ApiCall<UserInfoEntity> getThirdLoginResult(@Query("authcode") String authCode);

    /** Sends the register verification code to the phone ({zone, phone}), after the slider captcha (key, x,y). */
    @POST("user/sms/registercode")
    ApiCall<VerfiCodeResult> sendRegisterCode(@Body JSONObject body, @Query("captcha_key") String key,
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
