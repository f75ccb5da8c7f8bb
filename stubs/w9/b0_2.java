package w9;

import android.net.Uri;

/** Stand-in for ExoPlayer's RtspTrackTiming (obfuscated name as the app calls it): a RTP timestamp, b sequence number, c track uri. */
public final class b0_2 {
    public final long a;
    public final int b;
    public final Uri c;

    public b0_2(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.a = rtpTimestamp;
        this.b = sequenceNumber;
        this.c = uri;
    }
}
