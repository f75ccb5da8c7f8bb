package entries;

/** Stand-in for a library's timestamped entry (R8-renamed). */
public class TimedValue {
    public long timestamp;
}
