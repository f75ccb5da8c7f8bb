/*
 * Declares only the nested exceptions, unlike ExoPlayer's RtspMediaSource, which is also a
 * playable media source.
 */
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

/** Stand-in for ExoPlayer's RtspMediaSource (only its nested exceptions are used). */
public class RtspMediaSource {

    /** Stand-in for RtspMediaSource.RtspPlaybackException. */
    public static class RtspPlaybackException extends IOException {
        public RtspPlaybackException(String message) {
            super(message);
        }

        public RtspPlaybackException(Throwable cause) {
            super(cause);
        }

        public RtspPlaybackException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** Stand-in for RtspMediaSource.RtspUdpUnsupportedTransportException. */
    public static final class RtspUdpUnsupportedTransportException extends RtspPlaybackException {
        public RtspUdpUnsupportedTransportException(String message) {
            super(message);
        }
    }
}
