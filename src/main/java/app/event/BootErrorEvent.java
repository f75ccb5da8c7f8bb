package app.event;

/** Logged when the boot lookup failed and the error popup is shown. */
public final class BootErrorEvent {
    public final long time = System.currentTimeMillis();

    @Override
    public String toString() {
        return "BootErrorEvent@" + time;
    }
}
