package com.tencent.thumbplayer.tcmedia.adapter.sequence;

import com.tencent.thumbplayer.tcmedia.api.TPSubtitleRenderModel;
import com.tencent.thumbplayer.tcmedia.core.common.TPSubtitleFrame;

import java.util.Map;

/** Stand-in for ThumbPlayer's external subtitle controller of the system player adapter. */
public interface SubtitleController {
    void setSubtitleCallback(SubtitleCallback callback);

    void setPositionProvider(PositionProvider provider);

    void setProgressCallback(ProgressCallback callback);

    void setInfoCallback(InfoCallback callback);

    /** Loads a subtitle file (a local path or an http(s) url); playback of it starts at positionMs. */
    void loadExternalSubtitle(String url, Map<String, String> headers, long positionMs);

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void setTimeOffset(int offsetMs);

    void setRenderModel(TPSubtitleRenderModel renderModel);

    /** Subtitle output. */
    interface SubtitleCallback {
        void onSubtitleData(SubtitleData data);

        void onSubtitleFrame(TPSubtitleFrame frame);

        void onSubtitleError(String msg);
    }

    /** One subtitle text. */
    class SubtitleData {
        public String text;
        public long startMs;
        public long endMs;
    }

    /** The player position, -1 when not playing. */
    interface PositionProvider {
        long getPosition();
    }

    /** Loading progress of a subtitle track. */
    interface ProgressCallback {
        void onProgress(long positionMs);

        void onTrackError(int trackIndex, long positionMs);
    }

    /** Subtitle info events. */
    interface InfoCallback {
        void onInfo(int what, int extra);
    }
}
