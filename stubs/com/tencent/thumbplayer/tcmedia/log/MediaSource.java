package com.tencent.thumbplayer.tcmedia.log;

/** Stand-in for ThumbPlayer's media source description used for logging: the url and a tag prefix. */
public class MediaSource {
    private String url = "";
    private String tag = "";

    public MediaSource(String url) {
        this.url = url == null ? "" : url;
    }

    /** A copy of the source with the tag suffix appended. */
    public MediaSource(MediaSource source, String tagSuffix) {
        update(source, tagSuffix);
    }

    public void update(MediaSource source, String tagSuffix) {
        if (source != null) {
            this.url = source.url;
            this.tag = source.tag + (tagSuffix == null ? "" : tagSuffix);
        } else {
            this.tag = tagSuffix == null ? "" : tagSuffix;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
