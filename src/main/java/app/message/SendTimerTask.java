/*
 * Sends the queued pairs one per timer tick, in list order, building a WKMsg from each pair's
 * channel and content. counter and timers are one-element arrays shared with the scheduler, so the
 * index persists across ticks and the timer may be set after construction.
 */
package app.message;

import com.lorvevan.wukongim.entity.WKMsg;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** Sends one queued (content, channel) pair per tick; cancels its timer when all are sent. */
public final class SendTimerTask extends TimerTask {
    public final MixedMediaUploader sender;
    public final int[] counter;
    public final List<MessageChannelPair> items;
    public final Timer[] timers;

    public SendTimerTask(MixedMediaUploader sender, int[] counter, List<MessageChannelPair> items, Timer[] timers) {
        this.sender = sender;
        this.counter = counter;
        this.items = items;
        this.timers = timers;
    }

    @Override
    public void run() {
        // Past the last pair the task and any timer in timers[0] stop; an empty list stops on the
        // first tick.
        if (counter[0] >= items.size()) {
            cancel();
            if (timers[0] != null) {
                timers[0].cancel();
            }
            return;
        }
        MessageChannelPair pair = items.get(counter[0]);
        // Advanced before sending, so a throwing send is not retried next tick.
        counter[0]++;
        WKMsg msg = new WKMsg();
        msg.channelID = pair.channel.channelID;
        msg.channelType = pair.channel.channelType;
        msg.type = pair.content.type;
        msg.baseContentMsgModel = pair.content;
        msg.setChannelInfo(pair.channel);
        sender.sendMessage(msg);
    }
}
