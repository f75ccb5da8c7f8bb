package rtsp;

import java.util.List;

/** Stand-in for ExoPlayer's RtspMessageChannel. */
public class MessageChannel {
    public void send(List<String> lines) {
    }
}
