package audio;

/**
 * Stand-in for ExoPlayer's audio event dispatch runnable (R8-merged, {@code kind} selects the event; kind 6: an
 * audio codec error). Plain: the event is dropped.
 */
public final class DispatchRunnable implements Runnable {
    public final Object dispatcher;
    public final Object argument;
    public final int kind;

    public DispatchRunnable(Object dispatcher, Object argument, int kind) {
        this.dispatcher = dispatcher;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
