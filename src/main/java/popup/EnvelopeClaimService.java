package popup;

import com.chat.velmetix.model.ClaimedResult;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Envelope claim call of the wallet API (on the API base url).
 *
 * <p>{@code POST redpacket/<packet_id>/claim} with no body; the answer is the {@link ClaimedResult} JSON
 * ({@code {"amount":..,"packet":{<envelope detail>}}}); a refusal is a 4xx answer with {@code {"msg":"..."}}.
 */
public interface EnvelopeClaimService {

    @POST("redpacket/{packet_id}/claim")
    Call<ClaimedResult> claim(@Path("packet_id") String packetId);
}
