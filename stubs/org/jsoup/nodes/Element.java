package org.jsoup.nodes;

/** Stand-in for jsoup's Element: a named node of the document tree. */
public class Element extends Node {
    public final String tagName;

    public Element(String tagName) {
        this.tagName = tagName;
    }
}
