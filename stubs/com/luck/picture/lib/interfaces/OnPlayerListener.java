package com.luck.picture.lib.interfaces;

/** Stand-in for PictureSelector's player listener. */
public interface OnPlayerListener {
    void onPlayerProgress(long position);

    void onPlayerReady(long duration);

    void onPlayerLoading();

    void onPlayerEnd();

    void onPlayerError();
}
