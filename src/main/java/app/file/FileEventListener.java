package app.file;

/** Told about file download events. */
public interface FileEventListener {
    default void onFileEvent(FileEvent event) {
    }
}
