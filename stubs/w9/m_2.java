package w9;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer's RtspClient (obfuscated name as the app calls it; plain): a the session info listener, b the
 * playback event listener, g the message sender, h the session uri, k the session id, l the keep-alive monitor, n the
 * state, o whether the session is set up, q whether a seek is pending, r the pending seek position.
 */
public final class m_2 {
    public Listener a;
    public Listener b;
    public final Sender g = new Sender();
    public Uri h;
    public String k;
    public l_2 l;
    public int n = -1;
    public boolean o;
    public boolean q;
    public long r = -9223372036854775807L;

    /** startPlayback(offsetMs) (plain). */
    public void P(long offsetMs) {
    }

    /** continueSetupRtspTrack() (plain). */
    public void C() {
    }

    /** Stand-in for the client's listeners: b the media period they belong to, p tells of a session failure. */
    public static class Listener {
        public Object b;

        public void p(String message, Throwable cause) {
        }
    }

    /** Stand-in for the client's MessageSender: v sends a DESCRIBE request (plain). */
    public static final class Sender {
        public void v(Uri uri, String sessionId) {
        }
    }
}
