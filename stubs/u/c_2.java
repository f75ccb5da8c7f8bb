package u;

/** Stand-in for androidx's FutureCallback (obfuscated name and member names as the app calls them). */
public interface c_2 {
    /** The future completed with a value. */
    void onSuccess(Object result);

    /** The future failed. */
    void c0(Throwable error);
}
