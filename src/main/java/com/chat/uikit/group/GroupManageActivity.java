package com.chat.uikit.group;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.entity.CommonResponse;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ContactRows;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;

import app.chat.MultiCallback;
import app.chat.callback2.GroupApi;
import app.chat.callback2.GroupManageView;
import app.chat.callback2.GroupModel;
import app.chat.callback2.GroupSettingResultListener;
import app.group.ChannelHolder;
import app.net.RequestCallback;

/**
 * Group management of the group "groupId" for its owner and managers: muting all members and approving who joins
 * (GroupModel.updateGroupSetting), read receipts (GroupModel.updateChannelSetting), the managers
 * (GroupModel.setMemberFlag, key 1) — each answered through {@link GroupSettingResultListener}, which sets a refused
 * switch back — and handing the group over (the member picked in TransferOwnerActivity; the answer through
 * MultiCallback kind 1, which leaves for the home screen).
 */
public class GroupManageActivity extends SimpleScreenActivity implements GroupManageView {
    public String groupId = "";
    private final ChannelHolder holder = new ChannelHolder(this);

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_manage_group);
    }

    @Override
    public void initView() {
        String group = getIntent().getStringExtra("groupId");
        groupId = group == null ? "" : group;
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupId, WKChannelType.GROUP);
        settingSwitch(content, getString(R.string.contacts_forbidden), channel != null && channel.forbidden == 1,
                (view, checked) -> GroupModel.INSTANCE.updateGroupSetting(groupId, "forbidden", checked ? 1 : 0,
                        new GroupSettingResultListener(holder, view, groupId, checked)));
        settingSwitch(content, getString(R.string.contacts_invite), channel != null && channel.invite == 1,
                (view, checked) -> GroupModel.INSTANCE.updateGroupSetting(groupId, "invite", checked ? 1 : 0,
                        new GroupSettingResultListener(holder, view, groupId, checked)));
        settingSwitch(content, getString(R.string.contacts_receipt), channel != null && channel.receipt == 1,
                (view, checked) -> GroupModel.INSTANCE.updateChannelSetting(groupId, "receipt", checked ? 1 : 0,
                        new GroupSettingResultListener(holder, view, groupId, checked)));
        ContactRows.header(content, getString(R.string.contacts_managers));
        for (WKChannelMember member : WKIM.getInstance().getChannelMembersManager().getMembers(groupId, WKChannelType.GROUP)) {
            if (member.role == 1) {
                continue;
            }
            settingSwitch(content, member.memberName, member.role == 2, (view, checked) ->
                    GroupModel.INSTANCE.setMemberFlag(groupId, member.memberUID, checked ? 1 : 0, 1,
                            new GroupSettingResultListener(holder, view, groupId, checked)));
        }
        ContactRows.row(content, getString(R.string.contacts_transfer_owner), v -> {
            Intent intent = new Intent(this, TransferOwnerActivity.class);
            intent.putExtra("groupId", groupId);
            startActivityForResult(intent, 1);
        });
    }

    private interface SwitchChanged {
        void onChanged(SwitchView view, boolean checked);
    }

    private void settingSwitch(LinearLayout column, String text, boolean checked, SwitchChanged listener) {
        SwitchView view = new SwitchView(this);
        view.setText(text);
        view.setChecked(checked);
        view.setPadding(ContactRows.dp(this, 16), 0, ContactRows.dp(this, 16), 0);
        android.widget.CompoundButton.OnCheckedChangeListener changed =
                (button, isChecked) -> listener.onChanged(view, isChecked);
        view.setTag(changed);
        view.setOnCheckedChangeListener(changed);
        column.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ContactRows.dp(this, 52)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        MultiCallback callback = new MultiCallback(new app.presenter.ChannelHolder(this), 1);
        new WKBaseModel().request(WKBaseModel.createService(GroupApi.class).transfer(groupId, data.getStringExtra("uid")),
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        callback.onResult(((CommonResponse) result).status, ((CommonResponse) result).msg);
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        callback.onResult(code, msg);
                    }
                });
    }

    /** The server refused a setting: the switch goes back and the message shows. */
    public void onSettingFailed(SwitchView switchView, String msg) {
        if (switchView != null) {
            // set back without asking the server again
            switchView.setOnCheckedChangeListener(null);
            switchView.setChecked(!switchView.isChecked());
            switchView.setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) switchView.getTag());
        }
        showToast(msg);
    }
}
