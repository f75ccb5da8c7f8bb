package org.jsoup.nodes;

/** Stand-in for jsoup's Node under its R8 name as the app's text visitor receives it (plain). */
public abstract class p_2 extends Node {
}
