package trackgroup;

import com.google.android.exoplayer2.n0_2;

/** Stand-in for ExoPlayer's TrackGroup as the track selector reads it: its formats. */
public class FormatGroup {
    public final int length;
    public final n0_2[] formats;

    public FormatGroup(n0_2... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
