package app.session;

/** The session key of the signed-in server id and user ("id-loginStr"), kept in memory. */
public final class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    public volatile String key;

    public static SessionHolder getInstance() {
        return INSTANCE;
    }
}
