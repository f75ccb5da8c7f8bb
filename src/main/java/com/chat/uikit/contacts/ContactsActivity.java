/*
 * Lists the group channels from ContactsFragment.contacts. The list is rebuilt by refreshGroups,
 * which initView calls once and which the registered ChannelRefreshListener is given this activity
 * for. initData asks ContactsFragment to sync groups. The channel listener is added in initView
 * and removed in onDestroy under the same key, so it does not outlive the screen.
 */
package com.chat.uikit.contacts;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.group.GroupDetailActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import app.chat.callback.ChannelRefreshListener;

/**
 * The groups saved to the contacts (the user's groups loaded into the channel store, redrawn when a channel changes:
 * ChannelRefreshListener's default kind); a group opens its chat, a long press its details. A new group starts from
 * here (choose contacts).
 */
public class ContactsActivity extends SimpleScreenActivity {
    /**
     * Registration and removal must use this same key, or the listener stays registered after the
     * screen closes.
     */
    private static final String LISTENER_KEY = "contacts_activity";
    private LinearLayout list;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.groups);
    }

    @Override
    public void initView() {
        ContactRows.row(content, getString(R.string.contacts_new_group), v -> {
            Intent intent = new Intent(this, ChooseContactsActivity.class);
            // Type 0 opens the picker in new-group mode.
            intent.putExtra("type", 0);
            startActivity(intent);
        });
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        content.addView(list);
        // The listener is added before the first draw, so channel changes after that point also
        // trigger a redraw.
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(LISTENER_KEY, new ChannelRefreshListener(this, 6));
        refreshGroups();
    }

    @Override
    public void initData() {
        ContactsFragment.syncGroups();
    }

    @Override
    protected void onDestroy() {
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(LISTENER_KEY);
        super.onDestroy();
    }

    /** Redraws the saved groups, by name. */
    public void refreshGroups() {
        // Clearing first means repeated refreshes do not duplicate rows.
        list.removeAllViews();
        for (WKChannel channel : ContactsFragment.contacts()) {
            // Personal contacts are skipped, so only group channels are drawn.
            if (channel.channelType != WKChannelType.GROUP) {
                continue;
            }
            ContactRows.row(list, ContactsFragment.nameOf(channel), v -> {
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("channelId", channel.channelID);
                intent.putExtra("channelType", channel.channelType);
                startActivity(intent);
            }).setOnLongClickListener(v -> {
                Intent intent = new Intent(this, GroupDetailActivity.class);
                intent.putExtra("groupId", channel.channelID);
                startActivity(intent);
                return true;
            });
        }
    }
}
