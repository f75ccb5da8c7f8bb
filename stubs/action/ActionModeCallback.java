package action;

import android.view.MenuItem;

import androidx.appcompat.view.menu.p_2;

/** Stand-in for AppCompat's ActionMode.Callback (R8-renamed). */
public interface ActionModeCallback {
    boolean onCreateActionMode(ActionModeHandle mode, p_2 menu);

    boolean onPrepareActionMode(ActionModeHandle mode, p_2 menu);

    boolean onActionItemClicked(ActionModeHandle mode, MenuItem item);

    void onDestroyActionMode(ActionModeHandle mode);
}
