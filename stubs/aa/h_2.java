package aa;

import java.util.List;

/** Stand-in for ExoPlayer's Subtitle (obfuscated name as the app calls it). */
public interface h_2 {
    /** getCues(timeUs). */
    List<b_2> E(long timeUs);

    /** getEventTimeCount(). */
    int O();

    /** getNextEventTimeIndex(timeUs). */
    int d(long timeUs);

    /** getEventTime(index). */
    long o(int index);
}
