/*
 * Carries a reason code.
 */
package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's UnsupportedDrmException. */
public final class UnsupportedDrmException extends Exception {
    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
