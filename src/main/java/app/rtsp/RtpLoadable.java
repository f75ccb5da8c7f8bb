package app.rtsp;

import android.net.Uri;

import loader.DownloadCall;

/** Loads one RTP stream of an RTSP session (ExoPlayer's RtpDataLoadable, library internal): its track info. */
public class RtpLoadable implements DownloadCall {
    public final Info info;

    public RtpLoadable(Uri uri) {
        this.info = new Info(uri);
    }

    /** The track's uri. */
    public static final class Info {
        public final Uri uri;

        public Info(Uri uri) {
            this.uri = uri;
        }
    }
}
