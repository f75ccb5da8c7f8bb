package com.tencent.thumbplayer.tcmedia.adapter.player;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureParams;
import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPProgramInfo;
import com.tencent.thumbplayer.tcmedia.api.TPTrackInfo;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.tcmedia.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.tcmedia.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.tcmedia.log.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ThumbPlayer's ITPPlayerAdapter: the player core the app's adapters (SystemMediaPlayerAdapter over
 * android.media.MediaPlayer, ClipSequencePlayer over a list of clips) implement. The default methods are the other
 * names the media player adapter calls the same operations by.
 */
public interface PlayerAdapter {
    // ---- listeners ----
    void setClockCallback(PlayerCallbacks.SdpProvider provider);

    void setPlayerDetailListener(PlayerCallbacks.PlayerDetailListener listener);

    void setAudioListener(PlayerCallbacks.AudioListener listener);

    void setFrameProcessor(PlayerCallbacks.FrameProcessor processor);

    void setStateListener(PlayerCallbacks.CompletionListener listener);

    void setErrorListener(PlayerCallbacks.ErrorListener listener);

    void setDrmProvider(PlayerCallbacks.DrmListener listener);

    void setEventListener(PlayerCallbacks.EventListener listener);

    void setCoreController(PlayerCallbacks.CoreController controller);

    void setControlListener(PlayerCallbacks.ControlListener listener);

    void setSubtitleDataListener(PlayerCallbacks.SubtitleDataListener listener);

    void setSubtitleFrameListener(PlayerCallbacks.SubtitleFrameListener listener);

    void setVideoFrameListener(PlayerCallbacks.VideoFrameListener listener);

    void setSuitableSeekFrameFilter(PlayerCallbacks.FrameFilter filter);

    void setPlayProgressListener(PlayerCallbacks.ProgressListener listener);

    void snapshot(TPCaptureParams params, TPCaptureCallBack callBack);

    // ---- source and settings ----
    void setDataSource(AssetFileDescriptor afd) throws IOException;

    void setDataSource(ParcelFileDescriptor pfd) throws IOException;

    void setDataSourceWithHeaders(String url, Map<String, String> headers) throws IOException;

    void setDataSource(String url, int switchMode, long startPositionMs);

    void setDataSourceWithHeaders(String url, Map<String, String> headers, int switchMode, long startPositionMs);

    void setMediaAsset(ITPMediaAsset asset);

    void setMediaAsset(ITPMediaAsset asset, int switchMode, long startPositionMs);

    void setMediaSource(MediaSource source);

    void setPlayerId(String id);

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder holder);

    void setOptionalParam(TPOptionalParam param);

    void addExternalSubtitleTrack(String url, Map<String, String> headers, String mimeType, String name);

    void addAudioTrack(String url, Map<String, String> headers, String name, List<TPOptionalParam> params);

    void setVolume(float volume);

    void setMuted(boolean muted);

    void setSpeed(float speed);

    void setLoop(boolean loop, long startMs, long endMs);

    void setLooping(boolean looping);

    // ---- tracks ----
    void selectTrack(int index, long opaque);

    void deselectTrack(int index, long opaque);

    void reportSelectError(int index, long opaque);

    TPTrackInfo[] getTrackInfo();

    TPProgramInfo[] getProgramInfo();

    long getTrackDurationMs(int index);

    String getMetadataString(int key);

    // ---- playback ----
    void prepare() throws IOException;

    void prepareAsync() throws IOException;

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(int positionMs);

    void seekTo(int positionMs, int mode);

    long getDuration();

    long getCurrentPosition();

    long getBufferedPositionMs();

    int getVideoWidth();

    int getVideoHeight();

    long[] getBufferRange();

    TPDynamicStatisticParams getDynamicStatisticParams(boolean reset);

    TPGeneralPlayFlowParams getGeneralPlayFlowParams();

    // ---- the same operations under the names the media player adapter uses ----
    default void setSdpProvider(PlayerCallbacks.SdpProvider provider) {
        setClockCallback(provider);
    }

    default void setDetailListener(PlayerCallbacks.PlayerDetailListener listener) {
        setPlayerDetailListener(listener);
    }

    default void setDrmListener(PlayerCallbacks.DrmListener listener) {
        setDrmProvider(listener);
    }

    default void setFrameFilter(PlayerCallbacks.FrameFilter filter) {
        setSuitableSeekFrameFilter(filter);
    }

    default void setProgressListener(PlayerCallbacks.ProgressListener listener) {
        setPlayProgressListener(listener);
    }

    default void startCapture(TPCaptureParams params, TPCaptureCallBack callBack) {
        snapshot(params, callBack);
    }

    default void setDataSource(String path) {
        try {
            setDataSourceWithHeaders(path, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    default void setDataSource(String url, Map<String, String> headers) throws IOException {
        setDataSourceWithHeaders(url, headers);
    }

    default void setDataSource(String url, Map<String, String> headers, int switchMode, long startPositionMs) {
        setDataSourceWithHeaders(url, headers, switchMode, startPositionMs);
    }

    default void setDataSource(String url, Map<String, String> headers, String token, String traceId) {
        try {
            setDataSourceWithHeaders(url, headers);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    default void setDataSource(String url, Map<String, String> headers, String token, List<TPOptionalParam> params) {
        try {
            setDataSourceWithHeaders(url, headers);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (params != null) {
            for (TPOptionalParam param : params) {
                setOptionalParam(param);
            }
        }
    }

    default void setDataSource(ITPMediaAsset asset) {
        setMediaAsset(asset);
    }

    default void addAudioTrack(String url, String mimeType, String name, List<TPOptionalParam> params) {
        addAudioTrack(url, (Map<String, String>) null, name, params);
    }

    /** A program (stream variant) track; the system player has none. */
    default void addProgramTrack(String url, String mimeType, Map<String, String> headers, String name) {
    }

    default void selectProgram(int index, long opaque) {
    }

    default void setTrackTime(int index, long positionMs) {
    }

    default TPTrackInfo[] getTrackInfos() {
        return getTrackInfo();
    }

    default TPProgramInfo[] getProgramInfos() {
        return getProgramInfo();
    }

    default void setMute(boolean muted) {
        setMuted(muted);
    }

    default void resume() {
        start();
    }

    default long getBufferedPosition() {
        return getBufferedPositionMs();
    }

    default long[] getTimeRange() {
        return getBufferRange();
    }

    default TPDynamicStatisticParams getDynamicStatistics(boolean reset) {
        return getDynamicStatisticParams(reset);
    }

    default TPGeneralPlayFlowParams getPlayFlowParams() {
        return getGeneralPlayFlowParams();
    }

    /** A numeric property of the player core; the system player reports none. */
    default long getPropertyLong(int propertyId) {
        return -1;
    }

    /** A text property of the player core; the system player reports none. */
    default String getStringProperty(int propertyId) {
        return "";
    }
}
