/*
 * Holds the root view of the user detail screen and its countdown text view, and returns the root
 * from getRoot().
 */
package uikitbinding;

import android.view.View;
import android.widget.TextView;

/** View binding of the user detail screen. */
public final class UserDetailBinding implements b2.a_2 {
    public final View rootView;
    public final TextView countdownText;

    public UserDetailBinding(View rootView, TextView countdownText) {
        this.rootView = rootView;
        this.countdownText = countdownText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
