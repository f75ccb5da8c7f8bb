package app.login.model;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Presenter of the register and reset-password screens: holds its screen weakly. */
public class LoginPresenter {
    public final Reference<Object> viewRef;

    public LoginPresenter(Object view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** The screen, or null once it is gone. */
    public Object getView() {
        return viewRef.get();
    }
}
