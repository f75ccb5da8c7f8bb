package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPPlayerDetailInfo: a player detail report (plain data holder). */
public class TPPlayerDetailInfo {
}
