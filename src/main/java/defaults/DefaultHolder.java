package defaults;

/** Placeholder target of callbacks that need none. */
public final class DefaultHolder {
    public static final Object VALUE = new Object();

    private DefaultHolder() {
    }
}
