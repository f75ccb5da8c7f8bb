package app.tunnel;

/** A tunnel client's state. */
public class ClientState {
    public PortManager manager = new PortManager();
    public boolean registered;

    public void refresh() {
    }
}
