package app.chat.action2;

import com.lorvevan.wukongim.entity.WKChannelState;

/** Hears a channel's state (a call in progress) and the channels picked to forward a message to. */
public interface ChannelStateListener extends ChooseChatCallback {
    void updateCallingState(WKChannelState state);
}
