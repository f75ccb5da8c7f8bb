package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPDrmInfo: a DRM information (plain data holder). */
public class TPDrmInfo {
}
