/*
 * Callbacks for the selected-users list; onUserRemoved receives the removed user's channel ID.
 */
package chat.contacts;

public interface SelectedUserListener {
    void onUserRemoved(String channelId);

    void onUserSelected(String text);
}
