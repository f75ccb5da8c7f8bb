package app.select;

/** Marker for a node filter used while walking a document. */
public interface NodeFilter {
}
