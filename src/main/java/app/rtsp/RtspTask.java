package app.rtsp;

/** A step of an RTSP period run on its handler (library internal; plain). */
public final class RtspTask implements Runnable {
    public final Object period;
    public final int kind;

    public RtspTask(Object period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
