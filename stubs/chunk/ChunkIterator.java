package chunk;

/** Stand-in for ExoPlayer's MediaChunkIterator (R8-renamed). */
public interface ChunkIterator {
    boolean next();

    /** getChunkEndTimeUs. */
    long k();

    /** getChunkStartTimeUs. */
    long d();
}
