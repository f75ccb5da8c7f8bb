package app.media;

/** Shows a short message. */
public interface Toaster {
    void show(String message);

    /** A tip of a type (1 success, 2 failure, 3 plain); plain text by default. */
    default void showTip(int type, String message) {
        show(message);
    }
}
