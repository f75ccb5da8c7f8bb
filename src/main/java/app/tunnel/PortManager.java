package app.tunnel;

/** Owns the port registry. */
public class PortManager {
    public final PortRegistry registry = new PortRegistry();
}
