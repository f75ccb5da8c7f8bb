package com.tencent.thumbplayer.tcmedia.adapter;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for ThumbPlayer's playback statistics: what is known of the played media. */
public class PlaybackStatistics {
    private long duration;
    private long currentPosition;
    private long bufferedPosition;
    private long videoWidth;
    private long videoHeight;
    private int definition;
    private int videoCodecId;
    private int qualityLevel;
    private long[] timeRange = {-1, -1};

    /** Statistics read from a player core's JSON report (an empty one when it cannot be read). */
    public static PlaybackStatistics parse(String json) {
        PlaybackStatistics statistics = new PlaybackStatistics();
        if (json == null || json.isEmpty()) {
            return statistics;
        }
        try {
            JSONObject object = new JSONObject(json);
            statistics.duration = object.optLong("duration");
            statistics.videoWidth = object.optLong("width");
            statistics.videoHeight = object.optLong("height");
        } catch (JSONException e) {
            // not a report
        }
        return statistics;
    }

    public void reset() {
        duration = 0;
        currentPosition = 0;
        bufferedPosition = 0;
        videoWidth = 0;
        videoHeight = 0;
        definition = 0;
        videoCodecId = 0;
        qualityLevel = 0;
        timeRange = new long[]{-1, -1};
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
    }

    public long getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(long videoWidth) {
        this.videoWidth = videoWidth;
    }

    public long getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(long videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getVideoCodecId() {
        return videoCodecId;
    }

    public void setVideoCodecId(int videoCodecId) {
        this.videoCodecId = videoCodecId;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public long[] getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(long[] timeRange) {
        this.timeRange = timeRange;
    }

    /** What the strategy looks at after an error. */
    public String getStrategyInfo() {
        return "duration=" + duration + ",position=" + currentPosition;
    }
}
