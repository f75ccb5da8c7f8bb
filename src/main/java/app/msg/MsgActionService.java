package app.msg;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.WKPinnedMsg;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Message menu calls of the app server: recall a message, the channel's pinned messages. */
public interface MsgActionService {
    /** Recalls one's own message ({message_id, client_msg_no, channel_id, channel_type}). */
    @POST("message/revoke")
    ApiCall<CommonResponse> revoke(@Body JSONObject body);

    /** The channel's pinned messages ({channel_id, channel_type, version}). */
    @POST("message/pinned/sync")
    ApiCall<WKPinnedMsg> syncPinned(@Body JSONObject body);
}
