package app.chat.callback3;

import mediasource.MediaPeriodId;

/** Events of a media period's DRM session. */
public interface DrmEventListener {
    void onMediaFormat(int windowIndex, MediaPeriodId periodId, int state);

    void onUpstreamError(int windowIndex, MediaPeriodId periodId, Exception error);

    void onLoadCanceled(int windowIndex, MediaPeriodId periodId);

    void onLoadFinished(int windowIndex, MediaPeriodId periodId);

    void onDownstreamStart(int windowIndex, MediaPeriodId periodId);
}
