package graph;

/** Stand-in for kotlin-reflect's DFS neighbors (R8-renamed). */
public interface NeighborSource {
    Iterable<Object> mapSupertypes(Object node);
}
