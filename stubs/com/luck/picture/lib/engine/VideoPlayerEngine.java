package com.luck.picture.lib.engine;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

/** Stand-in for PictureSelector's VideoPlayerEngine: the app's player under the preview's video page. */
public interface VideoPlayerEngine {
    /** The player's view. */
    View onCreateVideoPlayer(Context context);

    /** Plays the media in the player's view. */
    void onStarPlayer(View player, LocalMedia media);

    /** The preview closed. */
    void destroy(View player);
}
