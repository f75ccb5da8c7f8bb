/*
 * Reacts to the result of a group setting toggle. A 200 code needs nothing more. For any other
 * code, if the holder's reference is set and its GroupManageActivity is still alive, the activity
 * is told the switch failed. The checked value is then written back as the local channel flag, 1
 * for true and 0 for false. If the reference is null or cleared, the local flag is not written.
 */
package app.chat.callback2;

import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.group.GroupManageActivity;
import com.lorvevan.wukongim.entity.WKChannelType;

import java.lang.ref.Reference;

import app.group.ChannelHolder;
import app.media.ChannelConfig;
import app.net.ResultCallback;

public final class GroupSettingResultListener implements ResultCallback {
    public final ChannelHolder holder;
    public final SwitchView switchView;
    public final String channelId;
    /**
     * Captured at construction; this is the value written back to the channel flag on failure.
     */
    public final boolean checked;

    public GroupSettingResultListener(ChannelHolder holder, SwitchView switchView, String channelId, boolean checked) {
        this.holder = holder;
        this.switchView = switchView;
        this.channelId = channelId;
        this.checked = checked;
    }

    @Override
    public final void onResult(int code, String msg) {
        ChannelHolder channelHolder = this.holder;
        if (code == 200) {
            return;
        }
        Reference reference = channelHolder.reference;
        if (reference != null) {
            if (reference.get() != null) {
                ((GroupManageActivity) reference.get()).onSettingFailed(this.switchView, msg);
                ChannelConfig.INSTANCE.setChannelFlag(this.channelId, WKChannelType.GROUP, this.checked ? 1 : 0);
            }
        }
    }
}
