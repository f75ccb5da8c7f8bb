package app.media;

/** Receives the path of a saved file. */
public interface ResultCallback {
    void onResult(String path);
}
