package frames;

/** Stand-in for a media pipeline's queued frame (R8-renamed). */
public class QueuedFrame {
    public Info info;

    /** The frame's info. */
    public static class Info {
        public int timestamp;
    }
}
