package extractor;

/** Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSearchResult. */
public final class SeekResult {
    public static final SeekResult NO_TIMESTAMP = new SeekResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    /**
     * ExoPlayer keeps this constructor private and builds results through its factory methods;
     * here any caller may build one.
     */
    public SeekResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
