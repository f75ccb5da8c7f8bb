package com.google.android.exoplayer2.scheduler;

/** Stand-in for ExoPlayer's download Requirements (the requirement flags). */
public final class Requirements {
    public final int requirements;

    public Requirements(int requirements) {
        this.requirements = requirements;
    }
}
