package com.tencent.thumbplayer.tcmedia.adapter.player;

import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPDrmInfo;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerDetailInfo;
import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPRemoteSdpInfo;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer;

/**
 * Stand-in for ThumbPlayer's player-adapter listener interfaces, as the app names them. A player calls start() on its
 * core controller when prepared, pause() on its state listener when playback completed and resume() on its control
 * listener when a seek completed.
 */
public final class PlayerCallbacks {
    private PlayerCallbacks() {
    }

    /** Decoded audio frames. */
    public interface AudioListener {
        void onAudioFrame(TPAudioFrameBuffer audioFrame);
    }

    /** Post-processing of decoded frames. */
    public interface FrameProcessor {
        TPPostProcessFrameBuffer processFrame(TPPostProcessFrameBuffer frame);
    }

    /** Playback completed. */
    public interface CompletionListener {
        void pause();
    }

    /** Session description provider of real-time streams. */
    public interface SdpProvider {
        TPRemoteSdpInfo getSdpInfo(String url, int retryTimes);

        default void release() {
        }
    }

    /** Player details. */
    public interface PlayerDetailListener {
        void onPlayerDetail(TPPlayerDetailInfo detailInfo);
    }

    /** Errors: error type, error code and two arguments. */
    public interface ErrorListener {
        void onError(int errorType, int errorCode, long arg1, long arg2);
    }

    /** DRM information. */
    public interface DrmListener {
        void onDrmInfo(TPDrmInfo drmInfo);
    }

    /** Player events (info what, two arguments and an object). */
    public interface EventListener {
        void onEvent(int what, long arg1, long arg2, Object obj);

        /** The duration became known or changed. */
        default void onDurationUpdate() {
        }
    }

    /** Prepared: the player may start. */
    public interface CoreController {
        void start();
    }

    /** Seek completed. */
    public interface ControlListener {
        void resume();
    }

    /** Video size. */
    public interface VideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    /** Subtitle text. */
    public interface SubtitleDataListener {
        void onSubtitleData(TPSubtitleData subtitleData);
    }

    /** Rendered subtitle frames. */
    public interface SubtitleFrameListener {
        void onSubtitleFrame(TPSubtitleFrameBuffer subtitleFrame);
    }

    /** Decoded video frames. */
    public interface VideoFrameListener {
        void onVideoFrame(TPVideoFrameBuffer videoFrame);
    }

    /** Filtering of output frames. */
    public interface FrameFilter {
        TPPostProcessFrameBuffer filterFrame(TPPostProcessFrameBuffer frame);
    }

    /** Play progress: position and playable duration in milliseconds; a player may also report the video size. */
    public interface ProgressListener {
        void onProgress(long positionMs, long playableDurationMs);

        default void onVideoSizeChanged(int width, int height) {
        }
    }
}
