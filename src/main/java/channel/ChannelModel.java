/*
 * Sends a channel submission as a JSON POST to channel/submit through WKBaseModel's request path
 * and reports the outcome as one code and message pair, on both success and failure.
 */
package channel;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ApiCall;
import com.chat.base.net.entity.CommonResponse;

import app.net.RequestCallback;
import app.net.ResultCallback;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Channel requests: hands in an uploaded file's url for a channel and reports the answer's code and message. */
public final class ChannelModel extends WKBaseModel {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final ChannelModel INSTANCE = new ChannelModel();

    private ChannelModel() {
    }

    public void submit(String channelId, String content, String url, ResultCallback callback) {
        // The request body has exactly three keys: channel_id, content and url.
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("content", content);
        body.put("url", url);
        request(createService(Service.class).submit(body), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // If a success result is not a CommonResponse, or is null, it is reported as code
                // 200 with an empty message. Otherwise the server's own status, which may not be
                // 200, is passed on with its msg.
                CommonResponse response = result instanceof CommonResponse ? (CommonResponse) result : null;
                callback.onResult(response == null ? 200 : response.status, response == null ? "" : response.msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure codes and messages are forwarded unchanged, so the callback cannot tell
                // them apart from a non-200 success status.
                callback.onResult(code, msg);
            }
        });
    }

    /** The channel API. */
    public interface Service {
        @POST("channel/submit")
        ApiCall<CommonResponse> submit(@Body JSONObject body);
    }
}
