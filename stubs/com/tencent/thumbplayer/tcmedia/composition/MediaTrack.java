package com.tencent.thumbplayer.tcmedia.composition;

import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaTrack;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaTrackClip;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ThumbPlayer's media track: clips played one after another. */
public class MediaTrack implements ITPMediaTrack {
    private final List<ITPMediaTrackClip> clips = new ArrayList<>();

    @Override
    public List<ITPMediaTrackClip> getAllTrackClips() {
        return clips;
    }
}
