package app.media;

/** Receives a confirm result (or the left button) of a prompt. */
public interface ClickListener2 {
    default void leftClick() {
    }

    default void onResult(boolean confirmed) {
    }
}
