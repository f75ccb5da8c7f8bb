package userapi;

import com.chat.uikit.enity.MailListEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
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

    /** {@code GET user/maillist} : the phone contacts that have an account. */
    @GET("user/maillist")
    Call<List<MailListEntity>> getMailList();

    /** {@code POST user/maillist} : the phone's contacts ({@code [{name, zone, phone}]}), to match with accounts. */
    @POST("user/maillist")
    Call<com.chat.base.net.entity.CommonResponse> uploadMailList(@Body List<MailListEntity> contacts);
}
