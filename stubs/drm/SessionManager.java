package drm;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for ExoPlayer's DefaultDrmSessionManager as a preacquired session reaches it (plain: no sessions). */
public class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<Object> preacquiredReferences = new HashSet<>();

    public Object acquireSession(Looper playbackLooper, Object eventDispatcher, Object format, boolean shouldReportAcquisition) {
        return null;
    }
}
