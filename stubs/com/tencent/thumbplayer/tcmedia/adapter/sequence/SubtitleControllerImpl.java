package com.tencent.thumbplayer.tcmedia.adapter.sequence;

import com.tencent.thumbplayer.tcmedia.api.TPSubtitleRenderModel;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for ThumbPlayer's subtitle controller: loads an SRT or WebVTT file on a worker thread and, while started,
 * follows the player position and hands each cue that becomes current to the subtitle callback (an empty text when
 * the current cue ends).
 */
public class SubtitleControllerImpl implements SubtitleController {
    private static final Pattern TIMING = Pattern.compile(
            "(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})");

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "TPSubtitle");
        thread.setDaemon(true);
        return thread;
    });
    private SubtitleCallback subtitleCallback;
    private PositionProvider positionProvider;
    private ProgressCallback progressCallback;
    private InfoCallback infoCallback;
    private volatile List<SubtitleData> cues = new ArrayList<>();
    private volatile int offsetMs;
    private ScheduledFuture<?> ticker;
    private SubtitleData current;
    private String url;
    private Map<String, String> headers;
    private long startPositionMs;

    @Override
    public void setSubtitleCallback(SubtitleCallback callback) {
        subtitleCallback = callback;
    }

    @Override
    public void setPositionProvider(PositionProvider provider) {
        positionProvider = provider;
    }

    @Override
    public void setProgressCallback(ProgressCallback callback) {
        progressCallback = callback;
    }

    @Override
    public void setInfoCallback(InfoCallback callback) {
        infoCallback = callback;
    }

    @Override
    public void loadExternalSubtitle(String url, Map<String, String> headers, long positionMs) {
        this.url = url;
        this.headers = headers;
        this.startPositionMs = positionMs;
    }

    @Override
    public void prepare() {
        String source = url;
        if (source == null) {
            return;
        }
        Map<String, String> requestHeaders = headers;
        long position = startPositionMs;
        worker.execute(() -> {
            try (InputStream in = open(source, requestHeaders)) {
                cues = parse(in);
                ProgressCallback callback = progressCallback;
                if (callback != null) {
                    callback.onProgress(position);
                }
            } catch (IOException | RuntimeException e) {
                ProgressCallback callback = progressCallback;
                if (callback != null) {
                    callback.onTrackError(0, position);
                }
                SubtitleCallback subtitle = subtitleCallback;
                if (subtitle != null) {
                    subtitle.onSubtitleError(String.valueOf(e));
                }
            }
        });
    }

    private static InputStream open(String source, Map<String, String> headers) throws IOException {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            return connection.getInputStream();
        }
        return new FileInputStream(source.startsWith("file://") ? source.substring(7) : source);
    }

    static List<SubtitleData> parse(InputStream in) throws IOException {
        List<SubtitleData> result = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        SubtitleData cue = null;
        StringBuilder text = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            Matcher m = TIMING.matcher(line);
            if (m.find()) {
                cue = new SubtitleData();
                cue.startMs = millis(m, 1);
                cue.endMs = millis(m, 5);
                text.setLength(0);
            } else if (line.trim().isEmpty()) {
                if (cue != null) {
                    cue.text = text.toString();
                    result.add(cue);
                    cue = null;
                }
            } else if (cue != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        if (cue != null) {
            cue.text = text.toString();
            result.add(cue);
        }
        return result;
    }

    private static long millis(Matcher m, int group) {
        return Long.parseLong(m.group(group)) * 3600000L + Long.parseLong(m.group(group + 1)) * 60000L
                + Long.parseLong(m.group(group + 2)) * 1000L + Long.parseLong(m.group(group + 3));
    }

    @Override
    public synchronized void start() {
        if (ticker == null) {
            ticker = worker.scheduleWithFixedDelay(this::tick, 0, 200, TimeUnit.MILLISECONDS);
        }
    }

    private void tick() {
        PositionProvider provider = positionProvider;
        if (provider == null) {
            return;
        }
        long position = provider.getPosition();
        if (position < 0) {
            return;
        }
        long time = position - offsetMs;
        SubtitleData active = null;
        for (SubtitleData cue : cues) {
            if (cue.startMs <= time && time < cue.endMs) {
                active = cue;
                break;
            }
        }
        if (active != current) {
            current = active;
            SubtitleCallback callback = subtitleCallback;
            if (callback != null) {
                if (active != null) {
                    callback.onSubtitleData(active);
                } else {
                    SubtitleData empty = new SubtitleData();
                    empty.text = "";
                    callback.onSubtitleData(empty);
                }
            }
        }
    }

    @Override
    public synchronized void pause() {
        if (ticker != null) {
            ticker.cancel(false);
            ticker = null;
        }
    }

    @Override
    public void stop() {
        pause();
        current = null;
    }

    @Override
    public void reset() {
        stop();
        cues = new ArrayList<>();
        url = null;
        headers = null;
    }

    @Override
    public void release() {
        reset();
        worker.shutdownNow();
    }

    @Override
    public void setTimeOffset(int offsetMs) {
        this.offsetMs = offsetMs;
    }

    @Override
    public void setRenderModel(TPSubtitleRenderModel renderModel) {
    }
}
