package app.sequence;

/** A sequence of elements that may be empty. */
public interface ElementSequence {
    boolean isEmpty();
}
