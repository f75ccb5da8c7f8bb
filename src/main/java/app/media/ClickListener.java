package app.media;

/** Receives the index of the clicked button (dialogs: 0 = cancel, 1 = confirm). */
public interface ClickListener {
    default void onClick(int index) {
    }
}
