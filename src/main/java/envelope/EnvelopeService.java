package envelope;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.redenvelop.model.SendEnvelopeResult;
import com.chat.base.net.entity.CommonResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Red envelope API. */
public interface EnvelopeService {
    /** Whether the user's wallet can send envelopes: status 200 when a pay password is set, another status if not. */
    @GET("wallet/open")
    ApiCall<CommonResponse> isEnvelopeOpen(@Query("uid") String uid);

    /** Body: channel_id, channel_type, type (SINGLE / EQUAL_SPLIT / LUCKY_SPLIT), total_amount (cents), count, greeting, pay_password. */
    @POST("redpacket/send")
    ApiCall<SendEnvelopeResult> sendRedEnvelope(@Body JSONObject body);
}
