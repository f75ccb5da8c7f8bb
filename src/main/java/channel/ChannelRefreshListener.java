package channel;

import com.chat.velmetix.pop.RedEnvelopePop;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.interfaces.IRefreshChannel;

/**
 * Told when a channel's info arrives. Kind 2: the envelope popup waiting for its sender's info shows the sender's
 * name and avatar once that channel is loaded.
 */
public final class ChannelRefreshListener implements IRefreshChannel {
    public final Object target;
    public final int kind;

    public ChannelRefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefreshChannel(WKChannel channel, boolean isEnd) {
        if (kind == 2) {
            RedEnvelopePop pop = (RedEnvelopePop) target;
            if (channel != null && pop.detail != null && channel.channelID != null
                    && channel.channelID.equals(pop.detail.senderUid)) {
                pop.bindSenderInfo();
            }
        }
    }
}
