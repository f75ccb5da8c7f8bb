package mh;

/** Stand-in for jsoup's NodeVisitor (obfuscated name as the app calls it): head and tail of each node. */
public interface o_2 {
    /** head. */
    void q(org.jsoup.nodes.p_2 node, int depth);

    /** tail. */
    void v(org.jsoup.nodes.p_2 node, int depth);
}
