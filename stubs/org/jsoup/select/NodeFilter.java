package org.jsoup.select;

/** Stand-in for jsoup's NodeFilter: what a tree walk does after visiting a node. */
public interface NodeFilter {
    enum FilterResult {
        CONTINUE, SKIP_CHILDREN, SKIP_ENTIRELY, REMOVE, STOP
    }
}
