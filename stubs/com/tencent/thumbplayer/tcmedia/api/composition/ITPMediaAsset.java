package com.tencent.thumbplayer.tcmedia.api.composition;

/** Stand-in for ThumbPlayer's ITPMediaAsset: something playable (a clip, a track or a composition). */
public interface ITPMediaAsset {
}
