package webauth;

/** The popup of a web authorization; dismissing it ends the session. */
public class AuthPopup {
    public Object listener;
    public boolean shown;

    public void dismiss() {
        shown = false;
    }
}
