package app.session;

/** The session key of the signed-in server id and user ("id-loginStr"), kept in memory. */
public final class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();
    /** The signed-in session (its token). */
    public static final Session instance = new Session();

    public volatile String key;

    public static SessionHolder getInstance() {
        return INSTANCE;
    }
}
