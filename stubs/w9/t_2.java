package w9;

import android.net.Uri;

/** Stand-in for ExoPlayer's RtspMediaTrack (obfuscated name as the app calls it; plain): headers, media description, session uri. */
public final class t_2 {
    public final n_2 a;
    public final c_2 b;
    public final Uri c;

    public t_2(n_2 headers, c_2 mediaDescription, Uri sessionUri) {
        this.a = headers;
        this.b = mediaDescription;
        this.c = sessionUri;
    }
}
