package processing;

/** Stand-in for CameraX's step that creates the output surface once the input is ready. */
public final class RequestCallbackImpl {
    public final Object state;
    public final Object source;
    public final int format;
    public final Object primary;
    public final Object secondary;

    public RequestCallbackImpl(Object state, Object source, int format, Object primary, Object secondary) {
        this.state = state;
        this.source = source;
        this.format = format;
        this.primary = primary;
        this.secondary = secondary;
    }
}
