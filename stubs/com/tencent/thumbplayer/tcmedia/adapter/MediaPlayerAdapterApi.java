/*
 * Declares the player operations of the media adapter and gives none of them a body: data sources
 * (URLs with headers, file descriptors, assets, media sources), setters for audio, frame, error,
 * subtitle and progress listeners, playback control from prepare through release, and queries of
 * position, duration, video size, tracks and statistics.
 */
package com.tencent.thumbplayer.tcmedia.adapter;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerCallbacks;
import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerSource;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureParams;
import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPProgramInfo;
import com.tencent.thumbplayer.tcmedia.api.TPTrackInfo;
import com.tencent.thumbplayer.tcmedia.api.TPVideoInfo;
import com.tencent.thumbplayer.tcmedia.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.tcmedia.api.richmedia.ITPRichMediaSynchronizer;
import com.tencent.thumbplayer.tcmedia.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.tcmedia.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.tcmedia.log.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Stand-in for ThumbPlayer's ITPPlayer API as the app's media player adapter implements it. */
public interface MediaPlayerAdapterApi {
    int getDefinition();

    void setSpeed(float speed);

    void seekTo(int mSec);

    void seekTo(int mSec, int seekMode);

    void selectTrack(int index, long pts);

    void setDataSource(AssetFileDescriptor assetFileDescriptor);

    void setDataSource(ParcelFileDescriptor parcelFileDescriptor);

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder sh);

    void setAudioListener(PlayerCallbacks.AudioListener audioListener);

    void setFrameProcessor(PlayerCallbacks.FrameProcessor frameProcessor);

    void setStateListener(PlayerCallbacks.CompletionListener stateListener);

    void setSdpProvider(PlayerCallbacks.SdpProvider sdpProvider);

    void setDetailListener(PlayerCallbacks.PlayerDetailListener listener);

    void setErrorListener(PlayerCallbacks.ErrorListener errorListener);

    void setDrmListener(PlayerCallbacks.DrmListener listener);

    void setEventListener(PlayerCallbacks.EventListener eventListener);

    void setCoreController(PlayerCallbacks.CoreController controller);

    void setControlListener(PlayerCallbacks.ControlListener controlListener);

    void setVideoSizeListener(PlayerCallbacks.VideoSizeListener videoSizeListener);

    void setSubtitleDataListener(PlayerCallbacks.SubtitleDataListener listener);

    void setSubtitleFrameListener(PlayerCallbacks.SubtitleFrameListener listener);

    void setVideoFrameListener(PlayerCallbacks.VideoFrameListener frameListener);

    void setFrameFilter(PlayerCallbacks.FrameFilter frameFilter);

    void setProgressListener(PlayerCallbacks.ProgressListener listener);

    void setSource(PlayerSource playerSource);

    void setSource(PlayerSource playerSource, int switchMode, long startPos);

    void setSource(PlayerSource playerSource, Map<String, String> headers);

    void setSource(PlayerSource playerSource, Map<String, String> headers, int switchMode, long startPos);

    void startCapture(TPCaptureParams params, TPCaptureCallBack tpCaptureCallBack);

    void setOptionalParam(TPOptionalParam optionalParam);

    void setVideoInfo(TPVideoInfo videoInfo);

    void setMediaAsset(ITPMediaAsset asset);

    void setMediaAsset(ITPMediaAsset asset, int defaultDefType, long startPos);

    void setRichMediaSynchronizer(ITPRichMediaSynchronizer iTPRichMediaSynchronizer);

    void setMediaSource(MediaSource mediaSource);

    void setDataSource(String path);

    void setDataSource(String url, int defaultDefType, long startPos);

    void setDataSource(String url, Map<String, String> headers);

    void setDataSource(String url, Map<String, String> headers, int defaultDefType, long startPos);

    void setDataSource(String url, Map<String, String> headers, String token, String traceId);

    void setDataSource(String url, Map<String, String> headers, String token, List<TPOptionalParam> optionalParamList);

    void setMute(boolean mute);

    void setLoop(boolean isLooping, long fromPos, long toPos);

    int getPlayerState();

    long getPropertyLong(int propertyId);

    void setVolume(float left);

    void setTrackTime(int index, long pts);

    void updateVideoInfo(TPVideoInfo videoInfo);

    void setLooping(boolean isLooping);

    TPDynamicStatisticParams getDynamicStatistics(boolean clearAfterGet);

    String getStringProperty(int propertyId);

    void selectProgram(int index, long pts);

    boolean isPlaying();

    int getPlayType();

    PlaybackStatistics getStatistics();

    /**
     * Only reload, start and prepare declare IOException, so callers must catch or rethrow it
     * there; pause, resume, stop, reset and release declare none.
     */
    void reload() throws IOException;

    void start() throws IOException;

    void prepare() throws IOException;

    void pause();

    void resume();

    void stop();

    void reset();

    void release();

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    int getVideoWidth();

    int getVideoHeight();

    TPTrackInfo[] getTrackInfos();

    TPProgramInfo[] getProgramInfos();

    long[] getTimeRange();

    TPGeneralPlayFlowParams getPlayFlowParams();
}
