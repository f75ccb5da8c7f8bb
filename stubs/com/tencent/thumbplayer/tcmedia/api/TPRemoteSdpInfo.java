package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPRemoteSdpInfo: a remote session description (plain data holder). */
public class TPRemoteSdpInfo {
}
