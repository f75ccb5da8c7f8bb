package rtsp;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

/** Stand-in for ExoPlayer's RtspTrackTiming.parseTrackTiming. */
public final class TrackTimingParser {

    private TrackTimingParser() {
    }

    public static ImmutableList<Object> parse(Uri uri, String rtpInfo) {
        // Always empty; ExoPlayer parses the RTP-Info entries.
        return ImmutableList.of();
    }
}
