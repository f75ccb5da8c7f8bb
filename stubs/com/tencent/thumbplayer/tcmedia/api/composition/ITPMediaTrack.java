package com.tencent.thumbplayer.tcmedia.api.composition;

import java.util.List;

/** Stand-in for ThumbPlayer's ITPMediaTrack: clips played one after another. */
public interface ITPMediaTrack extends ITPMediaAsset {
    List<ITPMediaTrackClip> getAllTrackClips();
}
