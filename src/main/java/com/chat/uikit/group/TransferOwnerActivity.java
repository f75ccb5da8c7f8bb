package com.chat.uikit.group;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.google.android.material.internal.c_2;

import app.media.ClickListener;
import app.media.DialogHelper;
import app.ui.binding.ActDeleteMemberBinding;
import groupmember.MemberAdapter;

/**
 * Picks the member of the group "groupId" the group is handed over to (searched through the chip bar's field, c_2);
 * after a confirmation the member's uid goes back to the group management screen, which hands the group over.
 */
public class TransferOwnerActivity extends WKBaseActivity<ActDeleteMemberBinding> {
    public int page = 1;
    public String searchKey = "";
    public String groupId = "";
    public final MemberAdapter adapter = new MemberAdapter();

    @Override
    protected ActDeleteMemberBinding getViewBinding() {
        return ActDeleteMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setTitle(TextView titleTv) {
        titleTv.setText(R.string.contacts_transfer_owner);
    }

    @Override
    public void initView() {
        String group = getIntent().getStringExtra("groupId");
        groupId = group == null ? "" : group;
        DeleteGroupMemberActivity.chipBar(this, wkVBinding, new c_2(this, 15));
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.recyclerView.setAdapter(adapter);
        adapter.onItemClick = position -> {
            GroupMemberEntity entity = (GroupMemberEntity) adapter.data.get(position);
            DialogHelper.showDialog(this, getString(R.string.contacts_transfer_owner),
                    getString(R.string.contacts_transfer_confirm, entity.member.memberName), true,
                    getString(R.string.cancel), getString(R.string.contacts_transfer), new ClickListener() {
                        @Override
                        public void onClick(int index) {
                            if (index == 1) {
                                setResult(RESULT_OK, new Intent().putExtra("uid", entity.member.memberUID));
                                finish();
                            }
                        }
                    });
        };
    }

    @Override
    public void initData() {
        loadMembers();
    }

    /** Loads the members the search key matches. */
    public void loadMembers() {
        adapter.data.clear();
        adapter.data.addAll(DeleteGroupMemberActivity.members(groupId, searchKey, false));
        adapter.notifyDataSetChanged();
    }

    /** The screen's view binding. */
    public static Object getBinding(TransferOwnerActivity activity) {
        return activity.wkVBinding;
    }
}
