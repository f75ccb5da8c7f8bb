package com.tencent.thumbplayer.tcmedia.adapter;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerSource;
import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPProgramInfo;
import com.tencent.thumbplayer.tcmedia.api.TPTrackInfo;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaAsset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ThumbPlayer's play parameters of the media player adapter: the data source and every setting made
 * before or while a player core exists, so a new core (after a switch) gets them all again.
 */
public class PlayParams {
    private DataSource dataSource;
    private String path = "";
    private final List<TPOptionalParam> optionalParams = new ArrayList<>();
    private final List<TPTrackInfo> trackInfos = new ArrayList<>();
    private final List<ProgramTrackEntry> programTrackEntries = new ArrayList<>();
    private final List<AudioTrackEntry> audioTrackEntries = new ArrayList<>();
    private final List<SelectedTrackEntry> selectedTrackEntries = new ArrayList<>();
    private LoopParams loopParams;
    private boolean looping;
    private boolean mute;
    private float speed;
    private float volume;
    private Object surface;
    private TPProgramInfo selectedProgram;
    private Object localConfig;

    public void reset() {
        dataSource = null;
        path = "";
        optionalParams.clear();
        trackInfos.clear();
        programTrackEntries.clear();
        audioTrackEntries.clear();
        selectedTrackEntries.clear();
        loopParams = null;
        looping = false;
        mute = false;
        speed = 0;
        volume = 0;
        surface = null;
        selectedProgram = null;
    }

    public boolean hasDataSource() {
        return dataSource != null || (path != null && !path.isEmpty());
    }

    public DataSource getDataSource() {
        return dataSource == null ? new DataSource(0) : dataSource;
    }

    public void setDataSource(AssetFileDescriptor afd) {
        DataSource source = new DataSource(1);
        source.assetFileDescriptor = afd;
        dataSource = source;
    }

    public void setDataSource(ParcelFileDescriptor pfd) {
        DataSource source = new DataSource(4);
        source.parcelFileDescriptor = pfd;
        dataSource = source;
    }

    public void setDataSource(String path) {
        this.path = path == null ? "" : path;
    }

    public void setDataSource(String url, Map<String, String> headers, String token, String traceId) {
        setSource(new PlayerSource(url, null), headers);
    }

    public void setDataSource(String url, Map<String, String> headers, String token, List<TPOptionalParam> params) {
        setSource(new PlayerSource(url, null), headers);
        if (params != null) {
            optionalParams.addAll(params);
        }
    }

    public void setSource(PlayerSource source, Map<String, String> headers) {
        DataSource data = new DataSource(3);
        data.playerSource = source;
        data.headers = headers;
        dataSource = data;
    }

    public void setMediaAsset(ITPMediaAsset asset) {
        DataSource data = new DataSource(2);
        data.mediaAsset = asset;
        dataSource = data;
    }

    public String getPath() {
        return path;
    }

    public List<TPOptionalParam> getOptionalParams() {
        return optionalParams;
    }

    /** The last option set with this key. */
    public TPOptionalParam getOptionalParam(int key) {
        TPOptionalParam found = null;
        for (TPOptionalParam param : optionalParams) {
            if (param.getKey() == key) {
                found = param;
            }
        }
        return found;
    }

    public void setOptionalParam(TPOptionalParam param) {
        Iterator<TPOptionalParam> it = optionalParams.iterator();
        while (it.hasNext()) {
            if (it.next().getKey() == param.getKey()) {
                it.remove();
            }
        }
        optionalParams.add(param);
    }

    public List<TPTrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public List<ProgramTrackEntry> getProgramTrackEntries() {
        return programTrackEntries;
    }

    public List<AudioTrackEntry> getAudioTrackEntries() {
        return audioTrackEntries;
    }

    public List<SelectedTrackEntry> getSelectedTrackEntries() {
        return selectedTrackEntries;
    }

    public void selectTrack(int index, long pts, TPTrackInfo trackInfo) {
        for (SelectedTrackEntry entry : selectedTrackEntries) {
            if (entry.trackInfo.trackType == trackInfo.trackType) {
                entry.trackInfo.isSelected = false;
            }
        }
        SelectedTrackEntry entry = new SelectedTrackEntry();
        trackInfo.isSelected = true;
        entry.trackInfo = trackInfo;
        entry.pts = pts;
        selectedTrackEntries.add(entry);
    }

    public void setTrackTime(int index, long pts, TPTrackInfo trackInfo) {
        for (SelectedTrackEntry entry : selectedTrackEntries) {
            if (entry.trackInfo.equals(trackInfo)) {
                entry.pts = pts;
            }
        }
    }

    public TPProgramInfo getSelectedProgram() {
        return selectedProgram;
    }

    public void selectProgram(TPProgramInfo program) {
        selectedProgram = program;
    }

    public LoopParams getLoopParams() {
        return loopParams;
    }

    public void setLoop(boolean isLooping, long fromPos, long toPos) {
        LoopParams params = new LoopParams();
        params.isLooping = isLooping;
        params.fromPos = fromPos;
        params.toPos = toPos;
        loopParams = params;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        setLoop(looping, 0, -1);
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public Object getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.surface = holder;
    }

    public Object getLocalConfig() {
        return localConfig;
    }

    /** The data source: 1 asset file, 2 media asset, 3 player source (urls with headers), 4 parcel file. */
    public static class DataSource {
        private final int type;
        private AssetFileDescriptor assetFileDescriptor;
        private ParcelFileDescriptor parcelFileDescriptor;
        private PlayerSource playerSource;
        private Map<String, String> headers;
        private ITPMediaAsset mediaAsset;

        DataSource(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public AssetFileDescriptor getAssetFileDescriptor() {
            return assetFileDescriptor;
        }

        public ParcelFileDescriptor getParcelFileDescriptor() {
            return parcelFileDescriptor;
        }

        public PlayerSource getPlayerSource() {
            return playerSource;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public ITPMediaAsset getMediaAsset() {
            return mediaAsset;
        }
    }

    /** A program (stream variant) track added by url. */
    public static class ProgramTrackEntry {
        public String name;
        public String url;
        public String mimeType;
        public Map<String, String> extra;
    }

    /** An audio track added by url. */
    public static class AudioTrackEntry {
        public String name;
        public String url;
        public String mimeType;
        public List<TPOptionalParam> extra;
    }

    /** A selected track and the position it was selected at. */
    public static class SelectedTrackEntry {
        public TPTrackInfo trackInfo;
        public long pts;
    }

    /** Loop range. */
    public static class LoopParams {
        public boolean isLooping;
        public long fromPos;
        public long toPos;
    }
}
