package app.accessibility;

/** Gives the nodes of its host (API 26 and later). */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(Object host) {
        super(host);
    }
}
