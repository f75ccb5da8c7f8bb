package app.msg;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;
import com.lorvevan.wukongim.entity.WKSyncChannelMsg;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Message API of the app server: read receipts, failed sends, edits and channel message sync. */
public interface MsgService {
    /** Marks messages of a channel read ({channel_id, channel_type, message_ids}). */
    @POST("message/readed")
    ApiCall<CommonResponse> markMessagesRead(@Body JSONObject body);

    /** Reports a message the server refused ({channel_id, channel_type, client_msg_no, payload}). */
    @POST("message/sendfail")
    ApiCall<CommonResponse> reportSendFailed(@Body JSONObject body);

    /** Edits a sent message ({message_id, message_seq, channel_id, channel_type, content_edit}). */
    @POST("message/edit")
    ApiCall<CommonResponse> editMessage(@Body JSONObject body);

    /** A range of a channel's messages ({channel_id, channel_type, start/end_message_seq, limit, pull_mode}). */
    @POST("message/channel/sync")
    ApiCall<WKSyncChannelMsg> syncMessages(@Body JSONObject body);
}
