package keyboard;

/** Stand-in for XPopup's last known keyboard height (R8-renamed). */
public final class KeyboardState {
    public static int keyboardHeight;

    private KeyboardState() {
    }
}
