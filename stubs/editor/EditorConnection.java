package editor;

/** Stand-in for the emoji2 input connection (R8-renamed): batch edits. */
public interface EditorConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
