package app.redenvelope;

import com.chat.velmetix.model.EnvelopeDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** Envelope detail call of the wallet API: {@code GET redpacket/<packet_id>} answers the envelope detail JSON. */
public interface EnvelopeDetailService {
    @GET("redpacket/{packet_id}")
    Call<EnvelopeDetail> detail(@Path("packet_id") String packetId);
}
