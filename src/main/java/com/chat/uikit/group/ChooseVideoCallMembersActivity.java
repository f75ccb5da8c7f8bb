package com.chat.uikit.group;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.chat.uikit.contacts.FriendUIEntity;
import com.google.android.material.internal.c_2;
import com.lorvevan.wukongim.message.timer.DeferredActionRunner;

import java.util.ArrayList;

import binding.ChooseMembersBinding;
import chat.contacts.SelectedUserAdapter;
import groupmember.MemberAdapter;

/**
 * Group member list screen for a group call: the members of "groupId" (the user left out) filtered by a search key,
 * picked in the list and shown as chips ({@link SelectedUserAdapter} over c_2 kind 13, which also searches and takes
 * a chip back); the call button hands the picked uids and "callType" back to the chat, which calls them.
 */
public class ChooseVideoCallMembersActivity extends WKBaseActivity<ChooseMembersBinding> {
    public int page = 1;
    public String searchKey = "";
    public String groupId = "";
    public MemberAdapter adapter = new MemberAdapter();
    public SelectedUserAdapter selectedAdapter;

    @Override
    protected ChooseMembersBinding getViewBinding() {
        return ChooseMembersBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setTitle(TextView titleTv) {
        titleTv.setText("video".equals(getIntent().getStringExtra("callType")) ? R.string.rtc_video_call
                : R.string.rtc_voice_call);
    }

    @Override
    public void initView() {
        String group = getIntent().getStringExtra("groupId");
        groupId = group == null ? "" : group;
        selectedAdapter = DeleteGroupMemberActivity.chipBar(this, wkVBinding.list, new c_2(this, 13));
        wkVBinding.list.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.list.recyclerView.setAdapter(adapter);
        adapter.onItemClick = position -> DeleteGroupMemberActivity.toggle(adapter, selectedAdapter, position);
        android.widget.Button callBtn = ContactRows.button(wkVBinding.list.rootView, R.string.chat_text_call,
                v -> call());
        wkVBinding.list.rootView.removeView(callBtn);
        wkVBinding.list.rootView.addView(callBtn, 1);
    }

    @Override
    public void initData() {
        loadMembers();
    }

    /** Picked uids: the chips before the search field. */
    private ArrayList<String> picked() {
        ArrayList<String> uids = new ArrayList<>();
        for (int i = 0; i < selectedAdapter.b.size() - 1; i++) {
            uids.add(((FriendUIEntity) selectedAdapter.b.get(i)).channel.channelID);
        }
        return uids;
    }

    private void call() {
        ArrayList<String> uids = picked();
        if (uids.isEmpty()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("callType", getIntent().getStringExtra("callType"))
                .putStringArrayListExtra("uids", uids));
        wkVBinding.rootView.post(new DeferredActionRunner(this, 1));
    }

    /** Redraws the member list. */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Loads the members the search key matches (the picked ones marked). */
    public void loadMembers() {
        ArrayList<String> uids = picked();
        adapter.data.clear();
        for (Object row : DeleteGroupMemberActivity.members(groupId, searchKey, true)) {
            GroupMemberEntity entity = (GroupMemberEntity) row;
            entity.checked = uids.contains(entity.member.memberUID) ? 1 : 0;
            adapter.data.add(entity);
        }
        adapter.notifyDataSetChanged();
    }

    /** The screen's view binding. */
    public static Object getBinding(ChooseVideoCallMembersActivity activity) {
        return activity.wkVBinding;
    }
}
