package app.tunnel;

/** A tunnel connection. */
public interface TunnelConnection {
    SessionInfo getSessionInfo();

    int getLocalPort();
}
