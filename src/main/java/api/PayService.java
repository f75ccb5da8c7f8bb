package api;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Wallet API: the user's pay password. */
public interface PayService {
    /** Body: login_password, pay_password, pay_password_confirmation. */
    @POST("wallet/pay_password")
    ApiCall<CommonResponse> setPayPassword(@Body JSONObject body);
}
