package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPSubtitleRenderModel: a subtitle render settings (plain data holder). */
public class TPSubtitleRenderModel {
}
