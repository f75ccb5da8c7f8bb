package click;

/** Callback of an action with a result, a click on its action and a cancel. */
public interface ClickCallback {
    void onResult(int code, String msg);

    void onActionClick();

    void onCancelled();
}
