package app.friend;

import com.chad.library.adapter.base.e;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;

import app.media.InputListener;

/** Sends a friend request with the typed remark to a user found by the user search; on success hides the apply button. */
public final class SearchUserApplyCallback implements InputListener {
    public final SearchUserActivity activity;
    public final SearchUserEntity item;
    public final e adapter;
    public final int position;

    public SearchUserApplyCallback(SearchUserActivity activity, SearchUserEntity item, e adapter, int position) {
        this.activity = activity;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(String remark) {
        AddFriendApplyCallback.apply(item, adapter, position, remark);
    }
}
