package app.futures;

/** Turns the value of one future into the next future. */
public interface AsyncFunction {
    Object apply(Object input) throws Exception;
}
