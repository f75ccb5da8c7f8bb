/*
 * Holds a message content and its channel in final fields; the constructor takes content first and
 * channel second.
 */
package app.message;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

public final class MessageChannelPair {
    public final WKChannel channel;
    public final WKMessageContent content;

    public MessageChannelPair(WKMessageContent content, WKChannel channel) {
        this.channel = channel;
        this.content = content;
    }
}
