package com.tencent.thumbplayer.tcmedia.api;

import java.util.List;

/** Stand-in for ThumbPlayer's TPPlayerMsg: objects handed with player events. */
public class TPPlayerMsg {
    /** An audio track switched to: its url and options. */
    public static class TPAudioTrackInfo {
        public String audioTrackUrl;
        public List<TPOptionalParam> paramData;
    }
}
