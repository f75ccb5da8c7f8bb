package media;

import app.callback2.TypedHolder;
import app.decoder.InputBuffer;

/** Stand-in for ExoPlayer's SampleStream. */
public interface SampleReader {
    boolean isReady();

    void throwPendingError();

    /** readData(formatHolder, buffer, readFlags). */
    int readData(TypedHolder formatHolder, InputBuffer buffer, int flags);

    /** skipData(positionUs). */
    int readSample(long positionUs);
}
