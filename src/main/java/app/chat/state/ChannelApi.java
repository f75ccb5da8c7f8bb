package app.chat.state;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.lorvevan.wukongim.entity.WKSyncChat;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/** Channel and message state calls of the chat API. */
public interface ChannelApi {
    @POST("message/action")
    ApiCall<CommonResponse> requestMessageAction(@Body JSONObject body);

    @POST("message/extra/action")
    ApiCall<CommonResponse> requestMessageExtraAction(@Body JSONObject body);

    @POST("message/extra/sync")
    ApiCall<Object> syncExtra(@Body JSONObject body);

    @POST("message/reminder/sync")
    ApiCall<List<com.chat.uikit.enity.WKSyncReminder>> syncReminders(@Body JSONObject body);

    @POST("message/reminder/done")
    ApiCall<CommonResponse> doneReminders(@Body List<Long> ids);

    @PUT("conversation/clearUnread")
    ApiCall<CommonResponse> clearUnread(@Body JSONObject body);

    /** Body: last_msg_seqs, msg_count, version: the user's conversations with their recent messages. */
    @POST("conversation/sync")
    ApiCall<WKSyncChat> syncConversations(@Body JSONObject body);

    @POST("conversation/delete")
    ApiCall<CommonResponse> deleteConversation(@Body JSONObject body);
}
