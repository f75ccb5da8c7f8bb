package app.select;

import org.jsoup.nodes.Element;

/** Tests whether an element matches, relative to a root element. */
public abstract class Evaluator {
    public abstract boolean matches(Element root, Element element);
}
