package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPProgramInfo: one program (stream variant) with its url. */
public class TPProgramInfo {
    public String name;
    public String url;
    public int bandwidth;
    public int resolution;
}
