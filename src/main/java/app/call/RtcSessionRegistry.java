package app.call;

/** The app's one call session (RTC login, call records). */
public final class RtcSessionRegistry {
    public static final CallManager instance = new CallManager();

    private RtcSessionRegistry() {
    }
}
