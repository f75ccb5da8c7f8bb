/*
 * Receives a result string and submits it, with the bound message's channel ID, through the shared
 * ChannelModel instance, handing the stored callback to a ClickActionHandler that reacts to the
 * submission.
 */
package app.chat.ui3;

import app.chat.action.ChatItemModel;
import base.ResultListener;

import channel.ChannelModel;
import app.chat2.ClickActionHandler;

public final class ChannelResultListener implements ResultListener {

    public final ChatItemModel message;
    public final ChatCallback callback;

    public ChannelResultListener(ChatItemModel message, ChatCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    /**
     * Sets the same two fields as the other constructor with the parameters swapped, so callers
     * may pass them in either order.
     */
    public ChannelResultListener(ChatCallback callback, ChatItemModel message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onResult(String url) {
        ChannelModel.INSTANCE.submit(message.msg.channelID, "",
                url, new ClickActionHandler(callback, 7));
    }
}
