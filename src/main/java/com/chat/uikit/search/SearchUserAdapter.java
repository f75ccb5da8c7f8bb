/*
 * Fills each found-user row from a SearchUserEntity: the display name with an optional user name,
 * whether the apply button shows, and the avatar.
 */
package com.chat.uikit.search;

import android.text.TextUtils;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.ui.components.AvatarView;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

/** Users found by a search: the name (and user name), and apply while the user is no friend yet. */
public final class SearchUserAdapter extends e<SearchUserEntity, BaseViewHolder> {
    public SearchUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void j(BaseViewHolder holder, SearchUserEntity item) {
        // A non-empty remark wins over the name. A user name is added in brackets, e.g. name "Ann"
        // and username "ann1" show "Ann (ann1)".
        String name = TextUtils.isEmpty(item.data.remark) ? item.data.name : item.data.remark;
        holder.setText(R.id.nameTv, name + (TextUtils.isEmpty(item.data.username) ? "" : " (" + item.data.username + ")"));
        holder.setGone(R.id.applyBtn, !item.showApply);
        // The avatar view may be absent from the layout, so it is looked up with getViewOrNull and
        // skipped when missing.
        AvatarView avatar = holder.getViewOrNull(R.id.avatarView);
        if (avatar != null) {
            avatar.showAvatar(new WKChannel(item.data.uid, WKChannelType.PERSONAL), false);
        }
    }
}
