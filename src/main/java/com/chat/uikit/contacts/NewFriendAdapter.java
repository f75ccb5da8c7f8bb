/*
 * Fills each friend-request row from a NewFriendEntity, using the applicant's uid when no name
 * came with it and choosing by status whether the agree button or the status text shows.
 */
package com.chat.uikit.contacts;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.R;

/** The friend requests: who asks, their note, and agree (or agreed). */
public final class NewFriendAdapter extends e<NewFriendEntity, BaseViewHolder> {
    public NewFriendAdapter() {
        super(R.layout.item_new_friend);
    }

    @Override
    protected void j(BaseViewHolder holder, NewFriendEntity item) {
        holder.setText(R.id.nameTv, item.apply_name == null ? item.apply_uid : item.apply_name);
        holder.setText(R.id.remarkTv, item.remark == null ? "" : item.remark);
        // Exactly one of the pair shows: status 0 keeps agreeBtn and hides statusTv, and any other
        // value, e.g. 1, does the reverse.
        holder.setGone(R.id.agreeBtn, item.status != 0);
        holder.setGone(R.id.statusTv, item.status == 0);
    }
}
