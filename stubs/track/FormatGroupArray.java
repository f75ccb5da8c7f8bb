package track;

import com.google.android.exoplayer2.f_2;

/** Stand-in for ExoPlayer's TrackGroupArray as a bundle gives it back. */
public class FormatGroupArray implements f_2 {
    public static final String KEY_GROUPS = "0";

    public final FormatGroup[] groups;

    public FormatGroupArray(FormatGroup[] groups) {
        this.groups = groups;
    }
}
