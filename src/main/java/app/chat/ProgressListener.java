package app.chat;

/** Hears a file download: its progress, its end and its failure. */
public interface ProgressListener {
    void onProgress(long downloaded, long total);

    default void onFinish() {
    }

    default void onFail(String msg) {
    }
}
