package gestures;

/** Stand-in for a photo view's scale change listener. */
public interface ScaleChangeListener {
    void applyScale(float scale, boolean animate);
}
