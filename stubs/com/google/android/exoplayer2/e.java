package com.google.android.exoplayer2;

import android.os.Bundle;

/** Stand-in for ExoPlayer's Bundleable.Creator (obfuscated name as the app calls it). */
public interface e {
    f_2 c(Bundle bundle);
}
