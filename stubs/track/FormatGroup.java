package track;

import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.n0_2;

/** Stand-in for ExoPlayer's TrackGroup as a bundle gives it back: an id and its formats. */
public class FormatGroup implements f_2 {
    public static final String KEY_FORMATS = "0";
    public static final String KEY_ID = "1";
    /** Restores a group from a bundle (its id; the formats need their own creator). */
    public static final e CREATOR = bundle -> new FormatGroup(bundle.getString(KEY_ID, ""), new n0_2[0]);

    public final String id;
    public final n0_2[] formats;

    public FormatGroup(String id, n0_2[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
