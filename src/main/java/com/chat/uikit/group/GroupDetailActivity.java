package com.chat.uikit.group;

import android.text.TextUtils;
import android.widget.TextView;

import com.chat.base.base.SimpleScreenActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

/** Group details ("groupId" extra): the group's name and id; a channel refresh redraws it. */
public class GroupDetailActivity extends SimpleScreenActivity {
    public String groupId = "";
    public WKChannel groupChannel;
    public WKChannel channel;
    public String uid = "";
    private TextView nameView;

    @Override
    public void initView() {
        String id = getIntent().getStringExtra("groupId");
        groupId = id == null ? "" : id;
        nameView = new TextView(this);
        content.addView(nameView);
        refreshGroupInfo();
        refreshGroupViews();
    }

    /** Reads the group channel from the channel store. */
    public void refreshGroupInfo() {
        WKChannel stored = WKIM.getInstance().getChannelManager().getChannel(groupId, (byte) 2);
        if (stored != null) {
            groupChannel = stored;
        }
        channel = groupChannel;
    }

    public void refreshGroupViews() {
        if (nameView == null) {
            return;
        }
        String name = groupChannel == null ? groupId
                : TextUtils.isEmpty(groupChannel.channelRemark) ? groupChannel.channelName : groupChannel.channelRemark;
        nameView.setText(name == null ? groupId : name);
    }

    /** A group setting update answered: on failure its message shows. */
    public static void onUpdateResult(GroupDetailActivity activity, String value, int code, String msg) {
        if (code != 200) {
            activity.showToast(msg);
        } else {
            activity.refreshGroupInfo();
            activity.refreshGroupViews();
        }
    }

    @Override
    protected CharSequence screenTitle() {
        return "Group";
    }
}
