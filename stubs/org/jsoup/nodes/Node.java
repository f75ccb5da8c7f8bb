package org.jsoup.nodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for jsoup's Node under the R8 names the app's tree walkers call: {@code a} the parent, {@code b} the index
 * among the parent's children, {@code j()} the child count, {@code o()} the children, {@code u()} the next sibling,
 * {@code D()} removes the node from its parent.
 */
public abstract class Node {
    public Node a;
    public int b;
    final List<Node> children = new ArrayList<>();

    public int j() {
        return children.size();
    }

    public List<Node> o() {
        return children;
    }

    public Node u() {
        if (a == null) {
            return null;
        }
        int next = b + 1;
        return next < a.children.size() ? a.children.get(next) : null;
    }

    public void D() {
        if (a == null) {
            return;
        }
        Node parent = a;
        parent.children.remove(b);
        for (int i = b; i < parent.children.size(); i++) {
            parent.children.get(i).b = i;
        }
        a = null;
    }
}
