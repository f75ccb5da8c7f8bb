package com.google.android.exoplayer2.drm;

import java.io.IOException;

/** Stand-in for ExoPlayer's DrmSession.DrmSessionException (binary name as the app imports it). */
public class DrmSession$DrmSessionException extends IOException {
    public final int errorCode;

    public DrmSession$DrmSessionException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
