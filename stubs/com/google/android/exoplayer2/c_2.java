package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's AudioFocusManager (obfuscated names as the app calls them): c is the player control,
 * b sets the focus state, a abandons focus. Plain: there is no audio focus to hold.
 */
public class c_2 {
    public b0_2 c;
    private int focusState;

    /** setAudioFocusState */
    public void b(int state) {
        this.focusState = state;
    }

    /** abandonAudioFocusIfHeld */
    public void a() {
        this.focusState = 0;
    }
}
