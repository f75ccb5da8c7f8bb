package app.keyboard;

/** Told the keyboard's height when it shows or hides (0). */
public interface KeyboardHeightListener {
    void onHeightChanged(int height);
}
