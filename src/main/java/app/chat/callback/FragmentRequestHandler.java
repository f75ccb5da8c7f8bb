/*
 * Keeps the friend-apply count answer in count, but only when the code is 200; any other code
 * leaves the previous value in place.
 */
package app.chat.callback;

import com.chat.uikit.enity.FriendApplyCount;
import com.chat.uikit.fragment.ChatFragment;

import app.contacts.ApplyCountCallback;

/** The conversation list's friend-apply count answer: kept for the new-friends badge. */
public final class FragmentRequestHandler implements ApplyCountCallback {
    public final ChatFragment fragment;
    public FriendApplyCount count;

    public FragmentRequestHandler(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, FriendApplyCount count) {
        // A failed request keeps the last good count instead of clearing it.
        if (code == 200) {
            this.count = count;
        }
    }
}
