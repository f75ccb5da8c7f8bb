package mediainfo;

import android.os.Build;

/** Stand-in for ExoPlayer's Util.SDK_INT. */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
