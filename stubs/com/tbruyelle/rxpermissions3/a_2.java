package com.tbruyelle.rxpermissions3;

import android.media.PlaybackParams;

/** Stand-in for an R8-outlined API call placed under RxPermissions' package (PlaybackParams.setSpeed). */
public final class a_2 {
    private a_2() {
    }

    public static PlaybackParams w(PlaybackParams params, float speed) {
        return params.setSpeed(speed);
    }
}
