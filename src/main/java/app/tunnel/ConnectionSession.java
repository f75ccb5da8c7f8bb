package app.tunnel;

/** A tunnel connection session. */
public class ConnectionSession {
    public String label;
    public ClientState client = new ClientState();
}
