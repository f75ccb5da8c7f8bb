package userapi;

import com.chat.base.net.entity.CommonResponse;
import com.chat.login.entity.VerfiCodeResult;
import com.chat.uikit.enity.MailListEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/** User API calls used by the settings screens. */
public interface UserService {

    /** {@code PUT user/my/setting} with a one-field JSON object ({@code {"<setting>": "<value>"}}). */
    @PUT("user/my/setting")
    Call<Object> updateSetting(@Body Object body);

    /** {@code POST user/deregister?code=} : closes the account (code from the confirmation sms). */
    @POST("user/deregister")
    Call<Object> deregister(@Query("code") String code);

    /** {@code POST user/sms/destroy} : sends the code that confirms the account's deletion to its phone. */
    @POST("user/sms/destroy")
    Call<CommonResponse> sendDeregisterCode();

    /** {@code PUT user/updatepassword} ({@code {password, new_password}}): the login password. */
    @PUT("user/updatepassword")
    Call<CommonResponse> updateLoginPwd(@Body Object body);

    /** {@code PUT user/lock_screen_pwd} ({@code {lock_screen_pwd, lock_screen_pwd_confirmation}}). */
    @PUT("user/lock_screen_pwd")
    Call<CommonResponse> setLockScreenPwd(@Body Object body);

    /** {@code DELETE user/lock_screen_pwd} ({@code {lock_screen_pwd}}: the one set): turns the screen lock off. */
    @HTTP(method = "DELETE", path = "user/lock_screen_pwd", hasBody = true)
    Call<CommonResponse> deleteLockScreenPwd(@Body Object body);

    /** {@code PUT user/lock_after_minute} ({@code {lock_after_minute}}): minutes in the background before the lock. */
    @PUT("user/lock_after_minute")
    Call<CommonResponse> updateLockAfterMinute(@Body Object body);

    /** {@code POST user/sms/bindphone} ({@code {zone, phone}}): sends the code that binds the phone. */
    @POST("user/sms/bindphone")
    Call<VerfiCodeResult> sendBindPhoneCode(@Body Object body);

    /** {@code POST user/bindphone} ({@code {zone, phone, code}}): the phone becomes the account's. */
    @POST("user/bindphone")
    Call<CommonResponse> bindPhone(@Body Object body);

    /** {@code GET user/maillist} : the phone contacts that have an account. */
    @GET("user/maillist")
    Call<List<MailListEntity>> getMailList();

    /** {@code POST user/maillist} : the phone's contacts ({@code [{name, zone, phone}]}), to match with accounts. */
    @POST("user/maillist")
    Call<com.chat.base.net.entity.CommonResponse> uploadMailList(@Body List<MailListEntity> contacts);
}
