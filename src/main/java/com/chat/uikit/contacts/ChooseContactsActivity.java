/*
 * Keeps one selection in two places in step: the check flag of each FriendUIEntity in allContacts,
 * and the entries of selectedAdapter. Toggling a row, removing a chip and typing a search all end
 * in showContacts, which rebuilds the rows and the done count from allContacts. done either
 * returns the checked uids as a JSON array string, or sends them as members to the group API.
 * After a successful call it syncs the group's members or saves and opens the new group.
 */
package com.chat.uikit.contacts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.l_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.common.TaskExecutor;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.group.GroupEntity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.util.ArrayList;
import java.util.List;

import app.chat.callback2.GroupApi;
import app.net.RequestCallback;
import chat.contacts.SelectedUserAdapter;
import chat.contacts.SelectedUserListener;

/**
 * Picks friends: type 0 for a new group, type 1 to add members to the group "groupId" (its members are shown but
 * cannot be picked), type 2 to hand a selection back ("uids"). The friends are loaded off the main thread
 * (camera2.internal.l_2's default case, then tasks.ActivityTask kind 19 shows them); the picked ones are chips of
 * {@link SelectedUserAdapter}, whose search field filters the list and whose backspace takes the last chip back.
 */
public class ChooseContactsActivity extends SimpleScreenActivity implements SelectedUserListener {
    public static final int requestCode = 0;
    public int type;
    public String groupId = "";
    /** Ids not offered (comma separated). */
    public String excludedIds = "";
    public List<WKChannel> selectedChannels = new ArrayList<>();
    public List<FriendUIEntity> allContacts = new ArrayList<>();
    public SelectedUserAdapter selectedAdapter;
    private String searchKey = "";
    private LinearLayout list;
    private Button doneBtn;

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_choose);
    }

    @Override
    public void initView() {
        // With no "type" extra the mode is 0, a new group.
        type = getIntent().getIntExtra("type", 0);
        String group = getIntent().getStringExtra("groupId");
        // A missing groupId becomes "", so later string use does not meet null.
        groupId = group == null ? "" : group;
        RecyclerView chips = new RecyclerView(this);
        chips.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        selectedAdapter = new SelectedUserAdapter(this);
        // A placeholder with an empty-id channel and item type 1 is added first. toggle inserts
        // picks at size - 1, so this placeholder stays last.
        FriendUIEntity search = new FriendUIEntity(new WKChannel("", WKChannelType.PERSONAL));
        search.itemType = 1;
        selectedAdapter.b.add(search);
        chips.setAdapter(selectedAdapter);
        content.addView(chips, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ContactRows.dp(this, 40)));
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        content.addView(list);
        doneBtn = ContactRows.button(content, R.string.contacts_done, v -> done());
    }

    @Override
    public void initData() {
        TaskExecutor.INSTANCE.execute(new l_2(0, 7, this));
    }

    /** The friends (allContacts) as rows: picked ones marked, the group's members not to be picked. */
    public void showContacts() {
        list.removeAllViews();
        // Checked contacts are counted before the search filter skips rows. With 3 picked and 2 of
        // them hidden by a search, the button still shows 3.
        int picked = 0;
        for (FriendUIEntity contact : allContacts) {
            picked += contact.check ? 1 : 0;
            String name = ContactsFragment.nameOf(contact.channel);
            // The match is a case-insensitive substring: "an" matches "Dana".
            if (!TextUtils.isEmpty(searchKey) && !name.toLowerCase().contains(searchKey.toLowerCase())) {
                continue;
            }
            // Rows that cannot be checked get the in-group label and a null listener, so they are
            // not tappable. Checked rows get a trailing check mark.
            String mark = !contact.isCanCheck ? getString(R.string.contacts_in_group) : contact.check ? "  \u2713" : "";
            ContactRows.row(list, name + mark, contact.isCanCheck ? v -> toggle(contact) : null);
        }
        doneBtn.setText(getString(R.string.contacts_done_count, picked));
    }

    private void toggle(FriendUIEntity contact) {
        // The flag is flipped first; the adapter is then changed to match the new state.
        contact.check = !contact.check;
        if (contact.check) {
            selectedAdapter.b.add(selectedAdapter.b.size() - 1, contact);
            selectedAdapter.notifyDataSetChanged();
        } else {
            selectedAdapter.x(selectedAdapter.b.indexOf(contact));
        }
        // Redraws the rows so the mark and the done count follow the change.
        showContacts();
    }

    /** A chip was taken back (backspace in the search field): the friend is no longer picked. */
    @Override
    public void onUserRemoved(String channelId) {
        for (FriendUIEntity contact : allContacts) {
            // Clears every contact with that id. It does not touch the adapter, and the rows are
            // then redrawn.
            if (contact.channel.channelID.equals(channelId)) {
                contact.check = false;
            }
        }
        showContacts();
    }

    /** The search field's text: the list shows the friends whose name holds it. */
    @Override
    public void onUserSelected(String text) {
        // A null text counts as no search. Whitespace is trimmed, so "  " shows every friend.
        searchKey = text == null ? "" : text.trim();
        showContacts();
    }

    private void done() {
        // The uids follow allContacts order, not the order in which they were picked.
        JSONArray uids = new JSONArray();
        for (FriendUIEntity contact : allContacts) {
            if (contact.check) {
                uids.add(contact.channel.channelID);
            }
        }
        // Mode 2 hands the selection back without any network call.
        if (type == 2) {
            Intent data = new Intent();
            data.putExtra("uids", uids.toString());
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        JSONObject body = new JSONObject();
        body.put("members", uids);
        GroupApi api = WKBaseModel.createService(GroupApi.class);
        // Mode 1 adds members to groupId. Every other mode creates a new group with the same body.
        new WKBaseModel().request(type == 1 ? api.addMembers(groupId, body) : api.create(body), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                if (type == 1) {
                    // After adding, the group's member list is synced so the new members show up.
                    WKIM.getInstance().getChannelMembersManager().setOnSyncChannelMembers(groupId, WKChannelType.GROUP);
                } else {
                    // The result is read as the new group. It is saved as a channel with save set
                    // to 1 before its chat opens.
                    GroupEntity group = (GroupEntity) result;
                    WKChannel channel = new WKChannel(group.group_no, WKChannelType.GROUP);
                    channel.channelName = group.name;
                    channel.save = 1;
                    WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
                    Intent intent = new Intent(ChooseContactsActivity.this, ChatActivity.class);
                    intent.putExtra("channelId", group.group_no);
                    intent.putExtra("channelType", WKChannelType.GROUP);
                    startActivity(intent);
                }
                // The screen closes after success in both modes.
                finish();
            }

            @Override
            public void onResult(int code, String msg) {
                // On failure the server's message is shown and the screen stays open, so the
                // selection is kept.
                showToast(msg);
            }
        });
    }
}
