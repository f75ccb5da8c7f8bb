package com.tencent.thumbplayer.tcmedia.adapter.player;

/** Stand-in for ThumbPlayer's player source: the online url and the url of a local copy. */
public class PlayerSource {
    private final String onlineUrl;
    private final String localUrl;

    public PlayerSource(String onlineUrl, String localUrl) {
        this.onlineUrl = onlineUrl;
        this.localUrl = localUrl;
    }

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
