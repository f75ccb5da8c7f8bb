package rtsp;

import android.net.Uri;

/** Stand-in for ExoPlayer's RtspClient.MessageSender (owner client and next CSeq). */
public class MessageSender {
    public Object first;
    public Object second;
    public int number;

    public void retryLast() {
    }

    public void sendOptions(Uri uri, String sessionId) {
    }
}
