/*
 * Handles key presses in the selected-users search field. A backspace pressed while the field is
 * empty tells the adapter's listener which channel is being removed, then removes the entry just
 * before the last from the adapter. The adapter's lastDeleteTime is shared with this listener so
 * that rapid repeated key events are dropped.
 */
package chat.contacts;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.chat.uikit.contacts.FriendUIEntity;

public final class BackspaceKeyListener implements View.OnKeyListener {
    public final SelectedUserAdapter adapter;
    public final EditText searchEt;

    public BackspaceKeyListener(SelectedUserAdapter selectedUserAdapter, EditText editText) {
        this.adapter = selectedUserAdapter;
        this.searchEt = editText;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        SelectedUserAdapter selectedUserAdapter = this.adapter;
        // Key events arriving within 300 ms of the last handled one are ignored
        if (System.currentTimeMillis() - selectedUserAdapter.lastDeleteTime < 300) {
            return false;
        }
        // The timestamp is refreshed for every event that gets past the throttle, not only for
        // deletions, so any key press restarts the 300 ms window.
        selectedUserAdapter.lastDeleteTime = System.currentTimeMillis();
        // Backspace on an empty search field removes the last selected user
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && TextUtils.isEmpty(this.searchEt.getText().toString()) && selectedUserAdapter.b.size() > 1) {
            // The listener gets the channel ID before the item is taken out of the adapter.
            selectedUserAdapter.listener.onUserRemoved(((FriendUIEntity) androidx.viewpager.widget.e.h(2, selectedUserAdapter.b)).channel.channelID);
            selectedUserAdapter.x(selectedUserAdapter.b.size() - 2);
            return true;
        }
        return false;
    }
}
