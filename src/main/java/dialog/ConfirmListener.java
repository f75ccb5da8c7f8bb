package dialog;

/** Button of a confirm dialog (1 confirms). */
public interface ConfirmListener {
    void onClick(int confirm);
}
