package app.select;

import org.jsoup.nodes.Node;

/** Called on entering (head) and leaving (tail) each node of a walk. */
public interface NodeVisitor {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
