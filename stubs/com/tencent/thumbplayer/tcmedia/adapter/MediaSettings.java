package com.tencent.thumbplayer.tcmedia.adapter;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ThumbPlayer's media settings of the clip sequence player: the current clip's data source and every
 * setting, applied again to each clip's new player.
 */
public class MediaSettings {
    private DataSource dataSource;
    private final List<TPOptionalParam> optionalParams = new ArrayList<>();
    private final List<ExternalSubtitle> externalSubtitles = new ArrayList<>();
    private final List<AudioTrack> audioTracks = new ArrayList<>();
    private final Map<Integer, TPTrackInfo> selectedTracks = new HashMap<>();
    private LoopConfig loopConfig;
    private boolean muted;
    private float volume;
    private float speed;
    private Object displayTarget;

    public void clear() {
        dataSource = null;
        optionalParams.clear();
        externalSubtitles.clear();
        audioTracks.clear();
        selectedTracks.clear();
        loopConfig = null;
        muted = false;
        volume = 0;
        speed = 0;
        displayTarget = null;
    }

    public boolean hasDataSource() {
        return dataSource != null;
    }

    public DataSource getDataSource() {
        return dataSource == null ? new DataSource(-1) : dataSource;
    }

    public void setDataSource(String url, Map<String, String> headers) {
        DataSource source = new DataSource(0);
        source.url = url;
        source.httpHeaders = headers;
        dataSource = source;
    }

    public void setDataSource(ParcelFileDescriptor pfd) {
        DataSource source = new DataSource(1);
        source.parcelFileDescriptor = pfd;
        dataSource = source;
    }

    public void setDataSource(AssetFileDescriptor afd) {
        DataSource source = new DataSource(4);
        source.assetFileDescriptor = afd;
        dataSource = source;
    }

    /** The clip's url changes, its headers stay. */
    public void updateUrl(String url) {
        if (dataSource != null && dataSource.type == 0) {
            dataSource.url = url;
        } else {
            setDataSource(url, null);
        }
    }

    public List<TPOptionalParam> getOptionalParams() {
        return optionalParams;
    }

    public void addOptionalParam(TPOptionalParam param) {
        optionalParams.add(param);
    }

    public List<ExternalSubtitle> getExternalSubtitles() {
        return externalSubtitles;
    }

    public List<AudioTrack> getAudioTracks() {
        return audioTracks;
    }

    /** The selected track of this track type, or null. */
    public TPTrackInfo getSelectedTrack(int trackType) {
        return selectedTracks.get(trackType);
    }

    public void selectTrack(TPTrackInfo trackInfo) {
        selectedTracks.put(trackInfo.trackType, trackInfo);
    }

    public LoopConfig getLoopConfig() {
        return loopConfig;
    }

    public void setLoop(boolean looping, long startMs, long endMs) {
        LoopConfig config = new LoopConfig();
        config.looping = looping;
        config.startMs = startMs;
        config.endMs = endMs;
        loopConfig = config;
    }

    public void setLooping(boolean looping) {
        setLoop(looping, 0, -1);
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public Object getDisplayTarget() {
        return displayTarget;
    }

    public void setSurface(Surface surface) {
        displayTarget = surface;
    }

    public void setDisplay(SurfaceHolder holder) {
        displayTarget = holder;
    }

    /** The data source: 0 url with headers, 1 parcel file, 4 asset file. */
    public static class DataSource {
        private final int type;
        private String url;
        private Map<String, String> httpHeaders;
        private ParcelFileDescriptor parcelFileDescriptor;
        private AssetFileDescriptor assetFileDescriptor;

        DataSource(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public Map<String, String> getHttpHeaders() {
            return httpHeaders;
        }

        public ParcelFileDescriptor getParcelFileDescriptor() {
            return parcelFileDescriptor;
        }

        public AssetFileDescriptor getAssetFileDescriptor() {
            return assetFileDescriptor;
        }
    }

    /** An external subtitle file. */
    public static class ExternalSubtitle {
        public String url;
        public Map<String, String> headers;
        public String name;
        public String language;
    }

    /** An extra audio track. */
    public static class AudioTrack {
        public String url;
        public Map<String, String> headers;
        public String language;
        public List<TPOptionalParam> options;
    }

    /** Loop range. */
    public static class LoopConfig {
        public boolean looping;
        public long startMs;
        public long endMs;
    }
}
