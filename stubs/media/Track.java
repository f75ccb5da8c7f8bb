package media;

import app.callback2.TypedHolder;
import app.decoder.InputBuffer;
import extractor.TrackOutput;

/** Stand-in for ExoPlayer's SampleQueue (plain: holds no samples). */
public class Track implements TrackOutput {
    public int skipCount(long timeUs, boolean allowEndOfQueue) {
        return 0;
    }

    public void skip(int count) {
    }

    /** -3: nothing read. */
    public int read(TypedHolder formatHolder, InputBuffer buffer, int flags, boolean loadingFinished) {
        return -3;
    }

    /**
     * ExoPlayer's SampleQueue is also ready while samples are queued.
     */
    public boolean isReady(boolean loadingFinished) {
        return loadingFinished;
    }
}
