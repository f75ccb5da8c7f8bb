package app.session;

/** The signed-in session: the user's token. */
public class Session {
    public volatile String token;
}
