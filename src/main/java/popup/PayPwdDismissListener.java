package popup;

/** Told when the pay-password popup is dismissed. */
public interface PayPwdDismissListener {
    void onDismiss();
}
