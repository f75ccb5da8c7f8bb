package app.function;

/** Accepts a value. */
public interface ValueConsumer {
    void accept(Object value);
}
