/*
 * Holds two untyped references in final fields so they travel as one value.
 */
package holders;

/** Two objects carried together. */
public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
