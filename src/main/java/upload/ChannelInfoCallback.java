package upload;

import com.chat.base.common.ChannelInfoListener;
import com.chat.base.common.TaskExecutor;
import com.chat.base.entity.ChannelInfoEntity;
import com.lorvevan.wukongim.WKIM;

/**
 * The info of a channel the IM SDK asked the app for (ChatEventDispatcher.onGetChannelInfo): the fetched name,
 * remark and avatar go into the IM channel store, and the channel is refreshed where it is shown.
 */
public final class ChannelInfoCallback implements ChannelInfoListener {
    public final String channelId;
    public final byte channelType;

    public ChannelInfoCallback(String channelId, byte channelType) {
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    public void onChannelInfo(int code, String msg, ChannelInfoEntity info) {
        if (code != 200 || info == null) {
            return;
        }
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(
                TaskExecutor.channelOf(channelId, channelType, info));
    }
}
