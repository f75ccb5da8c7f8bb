package uikitbinding;

import android.view.View;
import android.widget.EditText;

/** View binding of the add-friends screen. */
public final class AddFriendsBinding {
    public final View rootView;
    public final EditText searchEdit;

    public AddFriendsBinding(View rootView, EditText searchEdit) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
    }

    public View getRoot() {
        return rootView;
    }
}
