package audio;

import java.util.concurrent.ExecutorService;

/** Stand-in for ExoPlayer's DefaultAudioSink release bookkeeping (R8-renamed). */
public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }
}
