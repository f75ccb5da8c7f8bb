package app.friend;

import android.text.TextUtils;

import com.chad.library.adapter.base.e;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchUserEntity;

import app.api.BaseModelRegistry;
import app.media.InputListener;
import app.media.ToastHelper;
import app.net.ResultCallback;

/** Sends a friend request with the typed remark to a user found on the add-friends screen; on success hides the apply button. */
public final class AddFriendApplyCallback implements InputListener {
    public final AddFriendsActivity activity;
    public final SearchUserEntity item;
    public final e adapter;
    public final int position;

    public AddFriendApplyCallback(AddFriendsActivity activity, SearchUserEntity item, e adapter, int position) {
        this.activity = activity;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(String remark) {
        apply(item, adapter, position, remark);
    }

    /** Sends the request to the found user; the row's apply button goes once it is sent, else the answer shows. */
    static void apply(SearchUserEntity item, e adapter, int position, String remark) {
        if (item == null || item.data == null) {
            return;
        }
        BaseModelRegistry.INSTANCE.sendFriendRequest(item.data.uid, item.data.vercode, remark, new ResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code == 200) {
                    item.showApply = false;
                    adapter.notifyItemChanged(position);
                } else if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.instance.show(msg);
                }
            }
        });
    }
}
