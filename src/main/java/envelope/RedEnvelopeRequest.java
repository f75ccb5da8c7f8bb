package envelope;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.entity.WKChannel;

import app.net.RequestCallback;

/** API model that sends red envelopes. */
public final class RedEnvelopeRequest extends WKBaseModel {
    public static final RedEnvelopeRequest instance = new RedEnvelopeRequest();

    private RedEnvelopeRequest() {
    }

    /**
     * Sends an envelope into the channel.
     *
     * @param type     SINGLE, EQUAL_SPLIT or LUCKY_SPLIT
     * @param amount   total amount in cents
     * @param count    number of envelopes
     * @param password the pay password
     */
    public void sendRedEnvelope(WKChannel channel, String type, int amount, int count, String greeting,
                                String password, RequestCallback callback) {
        JSONObject body = new JSONObject();
        if (channel != null) {
            body.put("channel_id", channel.channelID);
            body.put("channel_type", (int) channel.channelType);
        }
        body.put("type", type);
        body.put("total_amount", amount);
        body.put("count", count);
        body.put("greeting", greeting == null ? "" : greeting);
        body.put("pay_password", password == null ? "" : password);
        request(createService(EnvelopeService.class).sendRedEnvelope(body), callback);
    }
}
