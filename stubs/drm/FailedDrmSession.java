package drm;

import com.google.android.exoplayer2.drm.DrmSession$DrmSessionException;

/** Stand-in for ExoPlayer's ErrorStateDrmSession: a session that only reports its error. */
public final class FailedDrmSession implements DrmSessionHandle {
    public final DrmSession$DrmSessionException error;

    public FailedDrmSession(DrmSession$DrmSessionException error) {
        this.error = error;
    }
}
