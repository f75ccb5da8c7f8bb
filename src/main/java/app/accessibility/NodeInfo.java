package app.accessibility;

/** Describes one item (a node) a provider offers. */
public class NodeInfo {
}
