package app.endpoints;

/** A callback registered under a name in the event registry: gets an argument, answers a result. */
public interface Callback2 {
    Object invoke(Object arg);
}
