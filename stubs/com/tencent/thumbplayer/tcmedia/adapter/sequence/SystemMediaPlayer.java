package com.tencent.thumbplayer.tcmedia.adapter.sequence;

import android.media.MediaPlayer;

/** Stand-in for ThumbPlayer's wrapper of android.media.MediaPlayer used by the system player adapter. */
public class SystemMediaPlayer extends MediaPlayer {
}
