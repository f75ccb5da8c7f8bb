/*
 * Handles a tap on a new-friend entry. run checks the position against the adapter's list b and
 * that the item is a NewFriendEntity, then starts UserDetailActivity with apply_uid as "uid".
 * onClick only calls run.
 */
package app.chat.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.e;
import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.user.UserDetailActivity;

/** A click on a new-friend entry (kind 8): opens the applicant's details. */
public final class ItemClickTask implements Runnable, View.OnClickListener {
    public final NewFriendsActivity activity;
    public final e adapter;
    public final int position;
    public final int kind;

    public ItemClickTask(NewFriendsActivity activity, e adapter, int position, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A stale or negative position is ignored instead of throwing.
        if (adapter == null || position < 0 || position >= adapter.b.size()) {
            return;
        }
        Object item = adapter.b.get(position);
        if (!(item instanceof NewFriendEntity)) {
            return;
        }
        NewFriendEntity entity = (NewFriendEntity) item;
        // The activity is the context here, so no new-task flag is needed.
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("uid", entity.apply_uid);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        run();
    }
}
