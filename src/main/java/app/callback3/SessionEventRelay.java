package app.callback3;

/** Relays session events of one window/period to its listeners. */
public class SessionEventRelay {
    public int windowIndex;
    public Object periodKey;
}
