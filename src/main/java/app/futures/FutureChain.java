package app.futures;

/** Base of a future whose result is set through a completer. */
public abstract class FutureChain {
    public androidx.concurrent.futures.h_2 completer;
}
