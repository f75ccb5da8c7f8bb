/*
 * Handles taps in the new-friends list of NewFriendsActivity. A tap on an entry's agree button
 * sends an agree-apply request built from that entry's token. A tap on a whole row is passed to
 * ViewClickUtils together with an ItemClickTask that holds the activity, adapter and position.
 */
package chat.contacts;

import android.view.View;

import app.chat.callback.ItemClickTask;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.R;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.google.android.exoplayer2.x_2;

import app.util.EmoticonCodeUtil;

import app.api.BaseModelRegistry;
import app.api.ServiceApi;

import app.chat.callback3.MultiTargetCallback;
import app.image.ViewClickUtils;

import listener.ItemChildClickListener;
import listener.ItemClickListener;

public final class NewFriendClickListener implements ItemClickListener, ItemChildClickListener {
    public final NewFriendsActivity activity;

    public NewFriendClickListener(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    @Override // listener.ItemChildClickListener
    public void onAgreeClick(e adapter, View view, int position) {
        NewFriendsActivity newFriendsActivity = this.activity;
        NewFriendEntity newFriendEntity = (NewFriendEntity) adapter.b.get(position);
        // Child taps on any view other than agreeBtn, and positions that hold a null entry, are
        // ignored, so no request goes out.
        if (newFriendEntity == null || view.getId() != R.id.agreeBtn) {
            return;
        }
        WKBaseModel model = BaseModelRegistry.instance;
        String token = newFriendEntity.token;
        x_2 callback = new x_2(newFriendsActivity, position, newFriendEntity);
        // The request body is a JSON object with the entry's token under the key "token".
        JSONObject object = EmoticonCodeUtil.toJson("token", token);
        // The service proxy is created for each tap, and the response is routed through a
        // MultiTargetCallback that wraps the activity, position and entry.
        model.request(WKBaseModel.createService(ServiceApi.class).agreeApply(object), new MultiTargetCallback(callback, 25));
    }

    @Override // listener.ItemClickListener
    public void onItemClick(e adapter, View view, int position) {
        NewFriendsActivity newFriendsActivity = this.activity;
        // The row tap is not handled here directly; ViewClickUtils.handleClick receives the view
        // and the task that carries the context.
        ViewClickUtils.handleClick(view, new ItemClickTask(newFriendsActivity, adapter, position, 8));
    }
}
