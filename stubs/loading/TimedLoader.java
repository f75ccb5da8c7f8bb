package loading;

/** Stand-in for ExoPlayer's SequenceableLoader under the names the composite loader calls. */
public interface TimedLoader {
    void seekTo(long timeUs);

    boolean isAnyReady();

    long getNextTime();

    boolean advanceTo(long timeUs);

    long getEarliestTime();
}
