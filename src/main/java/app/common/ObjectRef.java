package app.common;

/** A mutable reference to one value. */
public final class ObjectRef {
    public Object value;

    public ObjectRef() {
    }

    public ObjectRef(Object value) {
        this.value = value;
    }
}
