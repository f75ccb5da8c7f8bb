package app.tunnel;

/** What is known of a tunnel session. */
public class SessionInfo {
    public String id;
}
