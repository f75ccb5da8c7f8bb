package com.tencent.thumbplayer.tcmedia.adapter.player;

import android.content.Context;

import com.tencent.thumbplayer.tcmedia.adapter.sequence.SystemMediaPlayerAdapter;
import com.tencent.thumbplayer.tcmedia.log.MediaSource;

/** Stand-in for ThumbPlayer's player factory: both kinds of player core are the Android system player here. */
public final class PlayerFactory {
    private PlayerFactory() {
    }

    /** The player of local (cached) files. */
    public static PlayerAdapter createLocalPlayer(Context context, Object localConfig, MediaSource source) {
        return new SystemMediaPlayerAdapter(context, source);
    }

    /** The player of online sources. */
    public static PlayerAdapter createPlayer(Context context, MediaSource source) {
        return new SystemMediaPlayerAdapter(context, source);
    }
}
