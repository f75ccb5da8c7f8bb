package app.callback2;

/** Hears that closing a resource failed. */
public interface ClickListener {
    void onCloseError(Throwable error);
}
