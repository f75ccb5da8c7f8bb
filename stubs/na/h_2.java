package na;

/** Stand-in for ExoPlayer's ListenerSet.Event (obfuscated name as the app calls it). */
public interface h_2 {
    void invoke(Object listener);
}
