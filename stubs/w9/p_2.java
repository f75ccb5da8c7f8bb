package w9;

import android.net.Uri;

/** Stand-in for ExoPlayer's RtpLoadInfo (obfuscated name as the app calls it; plain): a() the track uri, b its loadable. */
public final class p_2 {
    public final t_2 c;
    public final f_2 b = new f_2();

    public p_2(t_2 track) {
        this.c = track;
    }

    /** getTrackUri(). */
    public Uri a() {
        return c.c;
    }
}
