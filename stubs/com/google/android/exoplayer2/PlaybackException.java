package com.google.android.exoplayer2;

import android.os.Bundle;

/** Stand-in for ExoPlayer's PlaybackException. */
public class PlaybackException extends Exception implements f_2 {
    public PlaybackException(Bundle bundle) {
    }
}
