/*
 * Acts as a single callback target for the player, forwarding every call to a delegate kept in its
 * own field, one field per callback kind. Every delegate slot starts out as one shared
 * NoOpListener and falls back to it again, so no slot is ever null and the forwarding methods need
 * no null checks. Setters change one slot at a time and treat null as a request to restore the
 * fallback, while reset() restores all slots at once. The url given to the constructor or to
 * setUrl is kept here and also handed to the fallback, which uses it as its log tag.
 */
package com.tencent.thumbplayer.tcmedia.adapter;

import android.text.TextUtils;

import androidx.core.util.Preconditions$zzc;

import com.tencent.thumbplayer.tcmedia.adapter.player.PlayerCallbacks;
import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPCommonEnum;
import com.tencent.thumbplayer.tcmedia.api.TPDrmInfo;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerDetailInfo;
import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPRemoteSdpInfo;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil;

/**
 * Implements all sixteen callback interfaces itself so that one instance can be registered with
 * the player for every kind of callback. Each method only delegates to the matching field, and the
 * frame and SDP methods return whatever their delegate returns, which is null while the fallback
 * is in place.
 */
public class CallbackAdapter implements PlayerCallbacks.AudioListener,
        PlayerCallbacks.FrameProcessor,
        PlayerCallbacks.CompletionListener,
        PlayerCallbacks.SdpProvider,
        PlayerCallbacks.PlayerDetailListener,
        PlayerCallbacks.ErrorListener,
        PlayerCallbacks.DrmListener,
        PlayerCallbacks.EventListener,
        PlayerCallbacks.CoreController,
        PlayerCallbacks.ControlListener,
        PlayerCallbacks.VideoSizeListener,
        PlayerCallbacks.SubtitleDataListener,
        PlayerCallbacks.SubtitleFrameListener,
        PlayerCallbacks.VideoFrameListener,
        PlayerCallbacks.FrameFilter,
        PlayerCallbacks.ProgressListener {

    // Fallback used whenever no listener is set; it only logs each callback.
    public static class NoOpListener
            implements PlayerCallbacks.AudioListener,
            PlayerCallbacks.FrameProcessor,
            PlayerCallbacks.CompletionListener,
            PlayerCallbacks.SdpProvider,
            PlayerCallbacks.PlayerDetailListener,
            PlayerCallbacks.ErrorListener,
            PlayerCallbacks.DrmListener,
            PlayerCallbacks.EventListener,
            PlayerCallbacks.CoreController,
            PlayerCallbacks.ControlListener,
            PlayerCallbacks.VideoSizeListener,
            PlayerCallbacks.SubtitleDataListener,
            PlayerCallbacks.SubtitleFrameListener,
            PlayerCallbacks.VideoFrameListener,
            PlayerCallbacks.FrameFilter,
            PlayerCallbacks.ProgressListener {
        /**
         * Receives the log tag here, and the outer class keeps it in step afterwards by writing
         * the url field directly from setUrl.
         */
        public NoOpListener(String url) {
            this.url = url;
        }

        /**
         * Every method of this class logs through TPLogUtil.i with the stored url as the tag and
         * does nothing else.
         */
        @Override
        public void pause() {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void start() {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }


        @Override
        public void onAudioFrame(TPAudioFrameBuffer audioFrame) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        /**
         * Returning null means the adapter's filterFrame also yields null whenever no filter has
         * been registered.
         */
        @Override
        public TPPostProcessFrameBuffer filterFrame(TPPostProcessFrameBuffer outputFrame) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
            return null;
        }

        @Override
        public void onDrmInfo(TPDrmInfo tpDrmInfo) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void onPlayerDetail(TPPlayerDetailInfo tpPlayerDetailInfo) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void onError(int errType, int errorCode, long arg, long extra) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void onEvent(int what, long arg1, long arg2, Object obj) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void onProgress(long positionMs, long playableDurationMs) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        /**
         * Returns null in the same way, so the adapter's processFrame gives null until a processor
         * is set.
         */
        @Override
        public TPPostProcessFrameBuffer processFrame(TPPostProcessFrameBuffer postProcessFrameBuffer) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
            return null;
        }

        @Override
        public void release() {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void resume() {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        /**
         * Returns null for every url and retry count and ignores both arguments, logging under its
         * own stored url instead.
         */
        @Override
        public TPRemoteSdpInfo getSdpInfo(String url, int retryTimes) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
            return null;
        }

        @Override
        public void onSubtitleData(TPSubtitleData tpSubtitleData) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void onSubtitleFrame(TPSubtitleFrameBuffer tpSubtitleFrameBuffer) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void onVideoFrame(TPVideoFrameBuffer tpVideoFrame) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            TPLogUtil.i(this.url, Preconditions$zzc.b(""));
        }

        /**
         * Starts empty and is overwritten by the constructor. The outer class passes only its
         * already normalised url, so from there it is never null.
         */
        private String url = "";
    }


    /**
     * The single fallback shared by every slot below. It is created once in the constructor and
     * never replaced, so reset() and the setters can always point back to it.
     */
    private NoOpListener defaultListener;
    /**
     * Receives the adapter's start() calls. Like every slot below, it is never null after
     * construction, because each write substitutes defaultListener for null.
     */
    private PlayerCallbacks.CoreController coreController;
    /**
     * Typed as a CompletionListener, but this slot is where the adapter's pause() calls go.
     */
    private PlayerCallbacks.CompletionListener stateListener;
    private PlayerCallbacks.EventListener eventListener;
    private PlayerCallbacks.ErrorListener errorListener;
    /**
     * Receives the adapter's resume() calls.
     */
    private PlayerCallbacks.ControlListener controlListener;
    private PlayerCallbacks.ProgressListener progressListener;
    private PlayerCallbacks.SubtitleDataListener subtitleDataListener;
    private PlayerCallbacks.VideoFrameListener videoFrameListener;
    private PlayerCallbacks.AudioListener audioListener;
    private PlayerCallbacks.SubtitleFrameListener subtitleFrameListener;
    private PlayerCallbacks.VideoSizeListener sizeListener;
    private PlayerCallbacks.FrameFilter frameFilter;
    private PlayerCallbacks.FrameProcessor frameProcessor;
    private PlayerCallbacks.PlayerDetailListener detailListener;
    private PlayerCallbacks.DrmListener drmListener;
    /**
     * Receives both getSdpInfo and release() calls from the adapter.
     */
    private PlayerCallbacks.SdpProvider sdpProvider;

    /**
     * Normalised url, which is an empty string rather than null when none is given.
     */
    private String url = "";

    /**
     * setUrl runs before defaultListener exists, which is why setUrl checks it for null. The
     * fallback is then built with the normalised url and assigned to all sixteen slots.
     */
    public CallbackAdapter(String url) {
        this.setUrl(url);
        defaultListener = new NoOpListener(this.url);
        coreController = defaultListener;
        stateListener = defaultListener;
        eventListener = defaultListener;
        errorListener = defaultListener;
        controlListener = defaultListener;
        progressListener = defaultListener;
        subtitleDataListener = defaultListener;
        videoFrameListener = defaultListener;
        audioListener = defaultListener;
        subtitleFrameListener = defaultListener;
        frameFilter = defaultListener;
        frameProcessor = defaultListener;
        sizeListener = defaultListener;
        detailListener = defaultListener;
        drmListener = defaultListener;
        sdpProvider = defaultListener;
    }

    /**
     * Maps null and empty input to an empty string. For example, setUrl(null) and setUrl("") both
     * store an empty string, while setUrl("a") stores "a".
     */
    public void setUrl(String url) {
        this.url = TextUtils.isEmpty(url) ? "" : url;
        // Null only during the constructor's own call. After that, this step keeps the fallback's
        // log tag matching the adapter's url.
        if (defaultListener != null) {
            defaultListener.url = this.url;
        }
    }

    /**
     * Points every slot back at the shared fallback and drops all registered listeners. The url is
     * left as it was.
     */
    public void reset() {
        coreController = defaultListener;
        stateListener = defaultListener;
        eventListener = defaultListener;
        errorListener = defaultListener;
        controlListener = defaultListener;
        progressListener = defaultListener;
        subtitleDataListener = defaultListener;
        videoFrameListener = defaultListener;
        audioListener = defaultListener;
        subtitleFrameListener = defaultListener;
        sizeListener = defaultListener;
        frameFilter = defaultListener;
        frameProcessor = defaultListener;
        detailListener = defaultListener;
        drmListener = defaultListener;
        sdpProvider = defaultListener;
    }

    /**
     * Each setter replaces only its own slot. Passing null restores the fallback for that slot
     * instead of storing null, which keeps the forwarding methods below free of null checks.
     */
    public void setAudioListener(PlayerCallbacks.AudioListener listener) {
        audioListener = listener != null ? listener : defaultListener;
    }

    public void setFrameProcessor(PlayerCallbacks.FrameProcessor listener) {
        frameProcessor = listener != null ? listener : defaultListener;
    }

    /**
     * Whatever is set here also receives pause(), because that call is routed through this slot.
     */
    public void setStateListener(PlayerCallbacks.CompletionListener stateListener) {
        this.stateListener = stateListener != null ? stateListener : defaultListener;
    }

    /**
     * The provider set here answers getSdpInfo and also receives release().
     */
    public void setSdpProvider(PlayerCallbacks.SdpProvider sdpProvider) {
        this.sdpProvider = sdpProvider != null ? sdpProvider : defaultListener;
    }

    public void setDetailListener(PlayerCallbacks.PlayerDetailListener detailListener) {
        this.detailListener = detailListener != null ? detailListener : defaultListener;
    }

    public void setErrorListener(PlayerCallbacks.ErrorListener errorListener) {
        this.errorListener = errorListener != null ? errorListener : defaultListener;
    }

    public void setDrmListener(PlayerCallbacks.DrmListener drmListener) {
        this.drmListener = drmListener != null ? drmListener : defaultListener;
    }

    public void setEventListener(PlayerCallbacks.EventListener eventListener) {
        this.eventListener = eventListener != null ? eventListener : defaultListener;
    }

    public void setCoreController(PlayerCallbacks.CoreController coreController) {
        this.coreController = coreController != null ? coreController : defaultListener;
    }

    public void setControlListener(PlayerCallbacks.ControlListener controlListener) {
        this.controlListener = controlListener != null ? controlListener : defaultListener;
    }

    public void setVideoSizeListener(PlayerCallbacks.VideoSizeListener videoSizeListener) {
        this.sizeListener = videoSizeListener != null ? videoSizeListener : defaultListener;
    }

    public void setSubtitleDataListener(PlayerCallbacks.SubtitleDataListener subtitleDataListener) {
        this.subtitleDataListener = subtitleDataListener != null ? subtitleDataListener : defaultListener;
    }

    public void setSubtitleFrameListener(PlayerCallbacks.SubtitleFrameListener subtitleFrameListener) {
        this.subtitleFrameListener = subtitleFrameListener != null ? subtitleFrameListener : defaultListener;
    }

    public void setVideoFrameListener(PlayerCallbacks.VideoFrameListener videoFrameListener) {
        this.videoFrameListener = videoFrameListener != null ? videoFrameListener : defaultListener;
    }

    public void setFrameFilter(PlayerCallbacks.FrameFilter frameFilter) {
        this.frameFilter = frameFilter != null ? frameFilter : defaultListener;
    }

    public void setProgressListener(PlayerCallbacks.ProgressListener progressListener) {
        this.progressListener = progressListener != null ? progressListener : defaultListener;
    }

    /**
     * Each forwarding method passes its arguments unchanged to one slot and returns the slot's
     * result, adding no checks or logging of its own.
     */
    @Override
    public void onAudioFrame(TPAudioFrameBuffer audioFrame) {
        audioListener.onAudioFrame(audioFrame);
    }

    /**
     * Returns whatever the registered filter returns, or null from the fallback.
     */
    @Override
    public TPPostProcessFrameBuffer filterFrame(TPPostProcessFrameBuffer outputFrame) {
        return frameFilter.filterFrame(outputFrame);
    }

    @Override
    public void onDrmInfo(TPDrmInfo tpDrmInfo) {
        drmListener.onDrmInfo(tpDrmInfo);
    }

    @Override
    public void onPlayerDetail(TPPlayerDetailInfo tpPlayerDetailInfo) {
        detailListener.onPlayerDetail(tpPlayerDetailInfo);
    }

    /**
     * The error-type annotation only marks the expected constant set. The value is passed on as it
     * arrives.
     */
    @Override
    public void onError(@TPCommonEnum.TPErrorType int errType, int errorCode, long arg, long extra) {
        errorListener.onError(errType, errorCode, arg, extra);
    }

    @Override
    public void onEvent(int what, long arg1, long arg2, Object obj) {
        eventListener.onEvent(what, arg1, arg2, obj);
    }

    /**
     * Position and playable duration are forwarded as given, and no ordering or range between them
     * is checked here.
     */
    @Override
    public void onProgress(long positionMs, long playableDurationMs) {
        progressListener.onProgress(positionMs, playableDurationMs);
    }

    /**
     * Returns the registered processor's result, or null when only the fallback is set.
     */
    @Override
    public TPPostProcessFrameBuffer processFrame(TPPostProcessFrameBuffer postProcessFrameBuffer) {
        return frameProcessor.processFrame(postProcessFrameBuffer);
    }

    /**
     * Goes to the slot set by setStateListener, not to coreController or controlListener.
     */
    @Override
    public void pause() {
        stateListener.pause();
    }

    /**
     * Goes to the slot set by setCoreController.
     */
    @Override
    public void start() {
        coreController.start();
    }

    /**
     * Release goes to the SDP provider slot, so it reaches whatever setSdpProvider registered, or
     * the fallback.
     */
    @Override
    public void release() {
        sdpProvider.release();
    }

    /**
     * url and retryTimes pass through untouched, and this adapter's own url field plays no part.
     */
    @Override
    public TPRemoteSdpInfo getSdpInfo(String url, int retryTimes) {
        return sdpProvider.getSdpInfo(url, retryTimes);
    }

    @Override
    public void onSubtitleData(TPSubtitleData tpSubtitleData) {
        subtitleDataListener.onSubtitleData(tpSubtitleData);
    }

    @Override
    public void onSubtitleFrame(TPSubtitleFrameBuffer tpSubtitleFrameBuffer) {
        subtitleFrameListener.onSubtitleFrame(tpSubtitleFrameBuffer);
    }

    @Override
    public void onVideoFrame(TPVideoFrameBuffer tpVideoFrame) {
        videoFrameListener.onVideoFrame(tpVideoFrame);
    }

    /**
     * Width and height reach the size listener as given, with no check for zero or negative
     * values.
     */
    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        sizeListener.onVideoSizeChanged(videoWidth, videoHeight);
    }

    /**
     * Goes to the slot set by setControlListener.
     */
    @Override
    public void resume() {
        controlListener.resume();
    }
}
