package app.accessibility;

/** Gives the nodes of its host (before API 26). */
public class NodeProviderBase {
    public final Object host;

    public NodeProviderBase(Object host) {
        this.host = host;
    }
}
