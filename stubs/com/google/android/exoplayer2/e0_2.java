package com.google.android.exoplayer2;

import android.view.Surface;

import app.playback.PlaybackEventCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Stand-in for ExoPlayer's ExoPlayerImpl (obfuscated name as the app calls it), plain: no decoder or output here. With
 * a data source factory it plays a media item by reading its data source to the end on a thread of its own: the
 * listeners hear buffering (2), ready (3) and ended (4), or the error of the read.
 */
public class e0_2 implements y1_2 {
    public PlaybackEventCollector r;
    public final ListenerSet l = new ListenerSet();
    public Object X0;

    private app.upstream.DataSourceFactory sourceFactory;
    private final java.util.List<w1_2> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
    private android.net.Uri uri;
    /** Bytes read of the media item's data. */
    public volatile long bytesRead;

    public e0_2() {
    }

    /** A player whose media is read through the factory's data sources. */
    public e0_2(app.upstream.DataSourceFactory sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    /** addListener. */
    public void addListener(w1_2 listener) {
        listeners.add(listener);
    }

    /** setMediaItem(MediaItem.fromUri(uri)). */
    public void setMediaUri(android.net.Uri uri) {
        this.uri = uri;
    }

    /** prepare(): the media item's data is read. */
    public void prepare() {
        for (w1_2 listener : listeners) {
            listener.o(2);
        }
        new Thread(() -> {
            PlaybackException error = null;
            upstream.DataSource source = sourceFactory.createDataSource();
            try {
                source.open(new upstream.DataSpec(uri, 1, 0, -1, null, 0));
                byte[] buffer = new byte[8192];
                int read;
                while ((read = source.read(buffer, 0, buffer.length)) != -1) {
                    bytesRead += read;
                }
            } catch (java.io.IOException | RuntimeException e) {
                error = new PlaybackException(e.getMessage(), e, 2000);
            } finally {
                try {
                    source.close();
                } catch (java.io.IOException ignored) {
                    // closed already
                }
            }
            PlaybackException failure = error;
            main.post(() -> {
                for (w1_2 listener : listeners) {
                    if (failure != null) {
                        listener.k(failure);
                    } else {
                        listener.o(3);
                        listener.o(4);
                    }
                }
            });
        }, "player-stand-in").start();
    }

    /** release(). */
    public void release() {
        listeners.clear();
    }

    /** Current timeline. */
    private playertracks.TrackParams trackParams = new playertracks.TrackParams(null);

    /** getTrackSelectionParameters. */
    public playertracks.TrackParams F1() {
        return trackParams;
    }

    /** setTrackSelectionParameters. */
    public void S1(playertracks.TrackParams params) {
        trackParams = params;
    }

    public c2_2 y1() {
        return new c2_2();
    }

    /** Current position in ms. */
    public long w1() {
        return 0L;
    }

    /** Sets the video output surface. */
    public void T1(Surface surface) {
    }

    /** getDuration in ms (plain: nothing is loaded). */
    public long B1() {
        return 0L;
    }

    private boolean playWhenReady;

    /** getPlayWhenReady */
    public boolean C1() {
        return playWhenReady;
    }

    /** updatePlayWhenReady after an audio-focus change. */
    public void X1(int playerCommand, int playWhenReadyChangeReason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
    }
}
