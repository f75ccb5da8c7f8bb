package com.chat.uikit.group;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.chat.uikit.contacts.FriendUIEntity;
import com.google.android.material.internal.c_2;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.util.ArrayList;
import java.util.List;

import app.chat.callback2.GroupApi;
import app.net.RequestCallback;
import app.ui.binding.ActDeleteMemberBinding;
import chat.contacts.SelectedUserAdapter;
import groupmember.MemberAdapter;

/**
 * Removes members of the group "groupId": its members (the owner and the user left out) are picked in the list, the
 * picked ones shown as chips ({@link SelectedUserAdapter} over c_2 kind 14, which also searches the list and takes a
 * chip back), then removed at once; the member sync follows.
 */
public class DeleteGroupMemberActivity extends WKBaseActivity<ActDeleteMemberBinding> {
    public int page = 1;
    public String searchKey = "";
    public String groupId = "";
    public final MemberAdapter adapter = new MemberAdapter();
    public SelectedUserAdapter selectedAdapter;

    /** Uids picked for removal. */
    public final List<String> selectedUids = new ArrayList<>();

    @Override
    protected ActDeleteMemberBinding getViewBinding() {
        return ActDeleteMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setTitle(TextView titleTv) {
        titleTv.setText(R.string.contacts_remove_members);
    }

    @Override
    public void initView() {
        String group = getIntent().getStringExtra("groupId");
        groupId = group == null ? "" : group;
        selectedAdapter = chipBar(this, wkVBinding, new c_2(this, 14));
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.recyclerView.setAdapter(adapter);
        adapter.onItemClick = this::toggle;
        // the remove button above the list (the list takes the rest of the screen)
        android.widget.Button removeBtn = ContactRows.button(wkVBinding.rootView, R.string.contacts_remove, v -> remove());
        wkVBinding.rootView.removeView(removeBtn);
        wkVBinding.rootView.addView(removeBtn, 1);
    }

    @Override
    public void initData() {
        loadMembers();
    }

    /** The chip bar: the search field only, until members are picked. */
    static SelectedUserAdapter chipBar(WKBaseActivity<?> activity, ActDeleteMemberBinding binding, c_2 listener) {
        SelectedUserAdapter chips = new SelectedUserAdapter(listener);
        FriendUIEntity search = new FriendUIEntity(new WKChannel("", WKChannelType.PERSONAL));
        search.itemType = 1;
        chips.b.add(search);
        binding.selectUserRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL,
                false));
        binding.selectUserRecyclerView.setAdapter(chips);
        return chips;
    }

    /** The group's members from the member store that the search key matches (the owner and the user left out). */
    static List<Object> members(String groupId, String searchKey, boolean withOwner) {
        List<Object> rows = new ArrayList<>();
        for (WKChannelMember member : WKIM.getInstance().getChannelMembersManager().getMembers(groupId, WKChannelType.GROUP)) {
            String name = TextUtils.isEmpty(member.memberRemark) ? member.memberName : member.memberRemark;
            if (member.memberUID.equals(AppConfig.getUid()) || member.role == 1 && !withOwner
                    || !TextUtils.isEmpty(searchKey) && (name == null || !name.contains(searchKey))) {
                continue;
            }
            rows.add(new GroupMemberEntity(member));
        }
        return rows;
    }

    /** Loads the members (the picked ones marked). */
    public void loadMembers() {
        adapter.data.clear();
        for (Object row : members(groupId, searchKey, false)) {
            GroupMemberEntity entity = (GroupMemberEntity) row;
            entity.checked = selectedUids.contains(entity.member.memberUID) ? 1 : 0;
            adapter.data.add(entity);
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(int position) {
        GroupMemberEntity entity = toggle(adapter, selectedAdapter, position);
        if (entity.checked == 1) {
            selectedUids.add(entity.member.memberUID);
        } else {
            selectedUids.remove(entity.member.memberUID);
        }
    }

    /** Picks or unpicks the member row at the position, its chip added or taken back. */
    static GroupMemberEntity toggle(MemberAdapter adapter, SelectedUserAdapter chips, int position) {
        GroupMemberEntity entity = (GroupMemberEntity) adapter.data.get(position);
        entity.checked = entity.checked == 1 ? 0 : 1;
        if (entity.checked == 1) {
            WKChannel channel = new WKChannel(entity.member.memberUID, WKChannelType.PERSONAL);
            channel.channelName = entity.member.memberName;
            chips.b.add(chips.b.size() - 1, new FriendUIEntity(channel));
            chips.notifyDataSetChanged();
        } else {
            for (int i = 0; i < chips.b.size() - 1; i++) {
                if (((FriendUIEntity) chips.b.get(i)).channel.channelID.equals(entity.member.memberUID)) {
                    chips.x(i);
                    break;
                }
            }
        }
        adapter.notifyItemChanged(position);
        return entity;
    }

    private void remove() {
        if (selectedUids.isEmpty()) {
            return;
        }
        JSONObject body = new JSONObject();
        body.put("members", new JSONArray(new ArrayList<>(selectedUids)));
        new WKBaseModel().request(WKBaseModel.createService(GroupApi.class).removeMembers(groupId, body),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        WKIM.getInstance().getChannelMembersManager().setOnSyncChannelMembers(groupId, WKChannelType.GROUP);
                        finish();
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /** Redraws the member list. */
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /** The screen's view binding. */
    public static Object getBinding(DeleteGroupMemberActivity activity) {
        return activity.wkVBinding;
    }
}
