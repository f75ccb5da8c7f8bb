package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPTrackInfo: one track (1 video, 2 audio, 3 subtitle). */
public class TPTrackInfo {
    public int trackType;
    public String name = "";
    public boolean isSelected;
    public boolean isExclusive;
    public boolean isInternal;

    public int getTrackType() {
        return trackType;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TPTrackInfo)) {
            return false;
        }
        TPTrackInfo other = (TPTrackInfo) o;
        return trackType == other.trackType && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return trackType * 31 + (name == null ? 0 : name.hashCode());
    }
}
