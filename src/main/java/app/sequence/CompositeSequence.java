/*
 * Treats several sequences as one that is empty only when every part is empty.
 */
package app.sequence;

/** Several sequences one after another. */
public final class CompositeSequence implements ElementSequence {
    public final ElementSequence[] parts;

    public CompositeSequence(ElementSequence[] parts) {
        this.parts = parts;
    }

    @Override
    public boolean isEmpty() {
        for (ElementSequence part : parts) {
            if (!part.isEmpty()) {
                return false;
            }
        }
        // Also reached with a zero-length parts array, which counts as empty.
        return true;
    }
}
