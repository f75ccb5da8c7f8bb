package app.media;

/** Receives the text typed into an input dialog. */
public interface InputListener {
    void onResult(String text);
}
