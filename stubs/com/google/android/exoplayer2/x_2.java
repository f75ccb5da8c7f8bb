package com.google.android.exoplayer2;

import android.text.TextUtils;
import android.widget.Toast;

import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.contacts.NewFriendsActivity;

/**
 * The new-friends screen's answer to "agree to a friend request" (an app callback that R8 merged under this ExoPlayer
 * name): on success the request is marked agreed, the list reloads from its first page and the friends are synced
 * (the new friend joins the contacts); otherwise the server's message is shown.
 */
public final class x_2 {
    public final NewFriendsActivity a;
    public final int b;
    public final NewFriendEntity c;

    public x_2(NewFriendsActivity activity, int position, NewFriendEntity entity) {
        this.a = activity;
        this.b = position;
        this.c = entity;
    }

    public void onResult(int code, String msg) {
        if (code == 200) {
            c.status = 1;
            a.page = 1;
            a.loadData(1);
            app.chat.callback2.GroupModel.INSTANCE.syncFriends(null);
        } else if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
