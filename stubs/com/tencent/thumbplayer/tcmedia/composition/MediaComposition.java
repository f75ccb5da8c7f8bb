package com.tencent.thumbplayer.tcmedia.composition;

import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaTrack;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ThumbPlayer's media composition: audio/video tracks played together. */
public class MediaComposition implements ITPMediaAsset {
    private final List<ITPMediaTrack> avTracks = new ArrayList<>();

    public List<ITPMediaTrack> getAllAVTracks() {
        return avTracks;
    }
}
