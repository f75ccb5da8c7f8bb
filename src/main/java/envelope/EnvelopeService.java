package envelope;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.redenvelop.model.SendEnvelopeResult;
import com.chat.velmetix.model.BillMultiItem;
import com.chat.velmetix.model.UserInfo;
import com.chat.base.net.entity.CommonResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Red envelope API. */
public interface EnvelopeService {
    /** The user's wallet: balance (account_count, cents) and whether a pay password is set (password_new_set). */
    @GET("wallet/open")
    ApiCall<UserInfo> isEnvelopeOpen(@Query("uid") String uid);

    /** The user's bills, month groups newest first, 20 records a page. */
    @GET("wallet/bills")
    ApiCall<BillMultiItem> getBills(@Query("page") int page, @Query("limit") int limit);

    /** Body: channel_id, channel_type, type (SINGLE / EQUAL_SPLIT / LUCKY_SPLIT), total_amount (cents), count, greeting, pay_password. */
    @POST("redpacket/send")
    ApiCall<SendEnvelopeResult> sendRedEnvelope(@Body JSONObject body);
}
