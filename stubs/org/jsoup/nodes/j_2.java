package org.jsoup.nodes;

/** Stand-in for jsoup's Element text helpers under their R8 name (plain: the stand-in tree holds no text nodes). */
public final class j_2 {
    private j_2() {
    }

    /** Appends the normalised text of a visited node to the accumulator. */
    public static void J(p_2 node, StringBuilder accum) {
        Object visited = node;
        if (visited instanceof Element && accum.length() > 0 && accum.charAt(accum.length() - 1) != ' ') {
            accum.append(' ');
        }
    }
}
