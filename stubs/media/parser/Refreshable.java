package media.parser;

/** Stand-in for ExoPlayer's RTSP response / event-dispatcher record (obfuscated name as the app calls it). */
public class Refreshable {
    /** Status code of a response. */
    public int number;
    /** Headers of a response. */
    public Object first;
    /** Body of a response. */
    public Object second;
    /** Window index of an event dispatcher. */
    public int index;
    /** Media period of an event dispatcher. */
    public Object periodKey;

    public Refreshable() {
    }

    public Refreshable(int number, Object first, String second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }

    public void refresh() {
    }
}
