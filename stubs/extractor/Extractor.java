package extractor;

import java.io.IOException;
import java.util.List;

/** Stand-in for ExoPlayer's timestamp seeker and subtitle roles merged by R8 (obfuscated name as the app names it). */
public interface Extractor {
    SeekResult seek(ExtractorInput input, long targetTimestamp) throws IOException;

    List getFramesAt(long timeUs);

    int eventCount();

    int indexOfTime(long timeUs);

    long getTimestamp(int index);
}
