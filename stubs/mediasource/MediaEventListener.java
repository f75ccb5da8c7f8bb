package mediasource;

import java.io.IOException;

import app.source.LoadEventData;
import app.source.MediaPeriodKey;

/** Stand-in for ExoPlayer's MediaSourceEventListener (and the DRM events the same dispatcher takes). */
public interface MediaEventListener {

    /**
     * Unlike ExoPlayer's listener, whose callbacks all have empty default bodies, each callback
     * here except onMediaEvent is abstract and must be implemented.
     */
    void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onUpstreamLoad(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onLoadError(int windowIndex, MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData,
            IOException error, boolean wasCanceled);

    void onDownstreamEnded(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData);

    void onUpstreamStarted(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData);

    void onMediaFormat(int windowIndex, MediaPeriodId periodId, int state);

    void onUpstreamError(int windowIndex, MediaPeriodId periodId, Exception error);

    void onLoadCanceled(int windowIndex, MediaPeriodId periodId);

    void onLoadFinished(int windowIndex, MediaPeriodId periodId);

    void onDownstreamStart(int windowIndex, MediaPeriodId periodId);

    default void onMediaEvent(int windowIndex, MediaPeriodKey periodKey, LoadEventData eventData) {
    }
}
