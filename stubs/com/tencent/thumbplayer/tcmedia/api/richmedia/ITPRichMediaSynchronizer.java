package com.tencent.thumbplayer.tcmedia.api.richmedia;

/** Stand-in for ThumbPlayer's rich-media synchronizer interface. */
public interface ITPRichMediaSynchronizer {
}
