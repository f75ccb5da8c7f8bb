/*
 * Builds a group detail screen under content and keeps it in step with two sources. One is the
 * REST group call in loadGroup, which writes the channel store; the other is SDK listeners
 * registered under one key that trigger redraws. initView lays out the rows and switches,
 * registers the listeners and draws from the store. initData, which also runs on each restart,
 * fetches the group and asks the SDK to sync the members, and onDestroy removes every listener
 * initView added. A switch change posts a setting update, and onUpdateResult then either reloads
 * the group or redraws from the stored channel.
 */
package com.chat.uikit.group;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.ContactRows;
import com.chat.uikit.user.UserDetailActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;

import app.callback.CallbackDispatcher;
import app.chat.callback.ChannelRefreshListener;
import app.chat.callback.ConversationDeleteListener;
import app.chat.callback2.GroupApi;
import app.chat.callback2.GroupModel;
import app.net.RequestCallback;

/**
 * Group details ("groupId" extra): the name (renamed by the owner or a manager), the members (from the member store,
 * which the SDK's member sync fills), adding and removing members, all members, the group QR code, the group
 * management of its owner and managers, and the user's own settings (mute, pin; answered through
 * CallbackDispatcher mode 11). A channel refresh redraws it (ChannelRefreshListener kind 2); the screen closes when
 * the group's conversation is deleted (ConversationDeleteListener kind 1).
 */
public class GroupDetailActivity extends SimpleScreenActivity {
    /**
     * The same key is passed to every add and remove call, so the removals in onDestroy match the
     * registrations in initView.
     */
    private static final String LISTENER_KEY = "group_detail";
    public String groupId = "";
    public WKChannel groupChannel;
    public WKChannel channel;
    public String uid = "";
    /** The group as the API gives it to the user: the user's role and settings. */
    public GroupEntity group;
    private TextView nameView;
    private LinearLayout membersView;
    private LinearLayout managerRows;
    private SwitchView muteSwitch;
    private SwitchView topSwitch;

    @Override
    public void initView() {
        String id = getIntent().getStringExtra("groupId");
        groupId = id == null ? "" : id;
        // The name row shows groupId until refreshGroupViews replaces it.
        nameView = ContactRows.row(content, groupId, v -> open(UpdateGroupNameActivity.class));
        ContactRows.header(content, getString(R.string.contacts_members));
        membersView = new LinearLayout(this);
        membersView.setOrientation(LinearLayout.VERTICAL);
        content.addView(membersView);
        ContactRows.row(content, getString(R.string.contacts_all_members), v -> open(WKAllMembersActivity.class));
        ContactRows.row(content, getString(R.string.contacts_add_members), v -> {
            Intent intent = new Intent(this, ChooseContactsActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        });
        // The remove-members and manage rows sit in one container so they show or hide together by
        // role.
        managerRows = new LinearLayout(this);
        managerRows.setOrientation(LinearLayout.VERTICAL);
        content.addView(managerRows);
        ContactRows.row(managerRows, getString(R.string.contacts_remove_members),
                v -> open(DeleteGroupMemberActivity.class));
        ContactRows.row(managerRows, getString(R.string.contacts_manage_group), v -> open(GroupManageActivity.class));
        ContactRows.row(content, getString(R.string.contacts_group_qr), v -> open(GroupQrActivity.class));
        // Each tag ("mute", "top") is the setting key later sent to updateGroupSetting. The change
        // listener is attached only in refreshGroupViews.
        muteSwitch = settingSwitch(R.string.contacts_mute, "mute");
        topSwitch = settingSwitch(R.string.contacts_top, "top");
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(LISTENER_KEY, new ChannelRefreshListener(this, 2));
        WKIM.getInstance().getConversationManager().addOnDeleteMsgListener(LISTENER_KEY,
                new ConversationDeleteListener(this, 1));
        // Every member notice redraws the whole member list, whatever member or isEnd it carries.
        WKIM.getInstance().getChannelMembersManager().addOnRefreshChannelMemberInfo(LISTENER_KEY,
                (member, isEnd) -> refreshMembers());
        // Must run before refreshGroupViews, which reads groupChannel.
        refreshGroupInfo();
        refreshGroupViews();
    }

    private SwitchView settingSwitch(int text, String key) {
        SwitchView view = new SwitchView(this);
        view.setText(text);
        view.setPadding(ContactRows.dp(this, 16), 0, ContactRows.dp(this, 16), 0);
        content.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ContactRows.dp(this, 52)));
        view.setTag(key);
        return view;
    }

    /**
     * One listener serves both switches because it reads the key from the switch's tag. Checked
     * sends 1 and unchecked sends 0, and the tag is also passed on for the reply.
     */
    private final CompoundButton.OnCheckedChangeListener settingChanged = (view, checked) ->
            GroupModel.INSTANCE.updateGroupSetting(groupId, (String) view.getTag(), checked ? 1 : 0,
                    new CallbackDispatcher(11, this, (String) view.getTag()));

    @Override
    public void initData() {
        loadGroup();
        // Only requests a sync; members show up through the member listener registered in
        // initView.
        WKIM.getInstance().getChannelMembersManager().setOnSyncChannelMembers(groupId, WKChannelType.GROUP);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again each time the screen returns, for example after a rename or member removal
        // done in a screen it opened.
        initData();
    }

    @Override
    protected void onDestroy() {
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(LISTENER_KEY);
        WKIM.getInstance().getConversationManager().removeOnDeleteMsgListener(LISTENER_KEY);
        WKIM.getInstance().getChannelMembersManager().removeRefreshChannelMemberInfo(LISTENER_KEY);
        super.onDestroy();
    }

    /**
     * Every screen opened from here gets the "groupId" extra.
     */
    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    /** Loads the group (the user's role and settings) and keeps it on the group channel. */
    public void loadGroup() {
        new WKBaseModel().request(WKBaseModel.createService(GroupApi.class).group(groupId), new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                group = (GroupEntity) result;
                // Reuses the stored channel so fields the API does not send, such as the remark,
                // are kept. A new channel is made only when none is stored.
                WKChannel stored = WKIM.getInstance().getChannelManager().getChannel(groupId, WKChannelType.GROUP);
                WKChannel updated = stored == null ? new WKChannel(groupId, WKChannelType.GROUP) : stored;
                updated.channelName = group.name;
                updated.mute = group.mute;
                updated.top = group.top;
                updated.forbidden = group.forbidden;
                updated.invite = group.invite;
                updated.receipt = group.receipt;
                updated.save = 1;
                // Nothing here redraws the screen; only the store is written.
                WKIM.getInstance().getChannelManager().saveOrUpdateChannel(updated);
            }

            @Override
            public void onResult(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /** Reads the group channel from the channel store. */
    public void refreshGroupInfo() {
        WKChannel stored = WKIM.getInstance().getChannelManager().getChannel(groupId, WKChannelType.GROUP);
        // When the store has no channel, the previous groupChannel is kept, which is null on first
        // use.
        if (stored != null) {
            groupChannel = stored;
        }
        channel = groupChannel;
    }

    public void refreshGroupViews() {
        if (nameView == null) {
            return;
        }
        // Shows the remark if set, else the channel name, and falls back to groupId when there is
        // no channel or the chosen name is null.
        String name = groupChannel == null ? groupId
                : TextUtils.isEmpty(groupChannel.channelRemark) ? groupChannel.channelName : groupChannel.channelRemark;
        nameView.setText(name == null ? groupId : name);
        for (SwitchView view : new SwitchView[]{muteSwitch, topSwitch}) {
            // The listener is detached while setChecked runs, so showing the stored state does not
            // post an update. It is re-attached afterwards.
            view.setOnCheckedChangeListener(null);
            view.setChecked(groupChannel != null && (view == muteSwitch ? groupChannel.mute : groupChannel.top) == 1);
            view.setOnCheckedChangeListener(settingChanged);
        }
        // Role 0, or no group loaded yet, hides the manager rows. Any other role shows them;
        // refreshMembers labels 1 as owner and 2 as manager.
        managerRows.setVisibility(group != null && group.role != 0 ? android.view.View.VISIBLE
                : android.view.View.GONE);
        refreshMembers();
    }

    /** The members from the member store, the owner and managers marked. */
    public void refreshMembers() {
        // Cleared first so each redraw lists every member exactly once.
        membersView.removeAllViews();
        for (WKChannelMember member : WKIM.getInstance().getChannelMembersManager().getMembers(groupId, WKChannelType.GROUP)) {
            String name = TextUtils.isEmpty(member.memberRemark) ? member.memberName : member.memberRemark;
            // The label is appended with no separator, so an owner row reads as the name followed
            // directly by the owner string.
            String label = member.role == 1 ? getString(R.string.contacts_owner)
                    : member.role == 2 ? getString(R.string.contacts_manager) : "";
            ContactRows.row(membersView, name + label, v -> {
                Intent intent = new Intent(this, UserDetailActivity.class);
                intent.putExtra("uid", member.memberUID);
                intent.putExtra("groupID", groupId);
                // The member's "code" extra, if present, is passed as "vercode"; otherwise "" is
                // passed.
                Object code = member.extraMap == null ? null : member.extraMap.get("code");
                intent.putExtra("vercode", code == null ? "" : code.toString());
                startActivity(intent);
            });
        }
    }

    /** A setting update answered: on failure its message shows and the settings show as they were. */
    public static void onUpdateResult(GroupDetailActivity activity, String value, int code, String msg) {
        // Only 200 counts as success. On failure the redraw reads the unchanged groupChannel, so
        // the switch moves back; on success the group is fetched again.
        if (code != 200) {
            activity.showToast(msg);
            activity.refreshGroupViews();
        } else {
            activity.loadGroup();
        }
    }

    @Override
    protected CharSequence screenTitle() {
        return getString(R.string.contacts_group_detail);
    }
}
