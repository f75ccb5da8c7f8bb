package chatadapter;

/** Stand-in for an R8-merged Snackbar callback of the material library (plain). */
public final class SnackbarAction {
    public final int kind;

    public SnackbarAction(int kind) {
        this.kind = kind;
    }
}
