package ts;

/** Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator. */
public class TrackIdGenerator {
    public final String prefix;
    public final int first;
    public final int increment;
    /** Current track id. */
    public int d = Integer.MIN_VALUE;
    /** Current format id. */
    public String e;

    public TrackIdGenerator(int first, int increment) {
        this(Integer.MIN_VALUE, first, increment);
    }

    public TrackIdGenerator(int programNumber, int first, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.first = first;
        this.increment = increment;
    }

    /** Moves to the next id. */
    public void a() {
        d = d == Integer.MIN_VALUE ? first : d + increment;
        e = prefix + d;
    }

    /** Checks that an id has been generated. */
    public void b() {
        if (d == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
