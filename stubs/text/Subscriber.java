package text;

import java.util.List;

/** Stand-in for ExoPlayer's text Subtitle. */
public interface Subscriber {
    int findIndex(long timeUs);

    int size();

    long getTimestampAt(int index);

    List<Cue> buildCues(long timeUs);
}
