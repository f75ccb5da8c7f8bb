package popup;

/**
 * Listener of the pay-password popups. onDismiss: the popup closed. The single send's popup (PayPwdPop) also calls
 * openPayPassword ("forgot the pay password?") and sendInput (the six digits are in); the group send's pay dialog
 * calls onModifyPassword and onPasswordEntered for the same two events.
 */
public interface PayPwdDismissListener {
    void onDismiss();

    default void openPayPassword() {
    }

    default void sendInput(String password) {
    }

    default void onModifyPassword() {
    }

    default void onPasswordEntered(String password) {
    }
}
