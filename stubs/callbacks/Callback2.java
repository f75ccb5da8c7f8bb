package callbacks;

/** Stand-in for ExoPlayer's ListenerSet.Event (R8-renamed): runs on each listener; transform is a merged role. */
public interface Callback2 {
    void invoke(Object listener);

    default Object transform(Object value) {
        return null;
    }
}
