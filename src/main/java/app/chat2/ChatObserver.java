/*
 * RxJava observer shared by two streams of a chat screen, chosen by mode: mode 0 syncs the
 * channel's extra data, and any other mode reports read messages. onSubscribe stores the
 * disposable in the matching activity field so the activity can later dispose that stream. In read
 * mode each emission advances a counter that triggers a read-state refresh once it has reached 10.
 * When reporting is allowed, it also sends a snapshot of the pending read message ids and then
 * clears the list.
 */
package app.chat2;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.chat.uikit.chat.ChatActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import app.media.CommonUtils;
import app.chat.action2.ChannelMessageIds;
import app.analytics.AnalyticsLogger;
import app.chat.state.ChannelStateRegistry;

public final class ChatObserver implements Observer {
    public final int mode;
    public final ChatActivity chatActivity;

    public ChatObserver(ChatActivity chatActivity, int mode) {
        this.mode = mode;
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Mode 0 keeps the disposable in syncExtraDisposable; every other mode uses
        // readReportDisposable.
        switch (mode) {
            case 0:
                this.chatActivity.syncExtraDisposable = disposable;
                break;
            default:
                this.chatActivity.readReportDisposable = disposable;
                break;
        }
    }

    @Override
    public final void onNext(Object object) {
        ChatActivity chatActivity = this.chatActivity;
        String logMessage = Preconditions$zzc.b("");
        switch (mode) {
            case 0:
                Log.d("SyncExtra", logMessage);
                chatActivity.getClass();
                ChannelStateRegistry.INSTANCE.syncExtra(chatActivity.channelId, chatActivity.channelType);
                break;
            default:
                Log.d("ReportRead", logMessage);
                // Example: starting from 0, ten emissions raise the counter to 10, and the
                // eleventh resets it to 0 and refreshes read state, so a refresh happens on every
                // eleventh emission.
                if (chatActivity.readReportCounter >= 10) {
                    chatActivity.readReportCounter = 0;
                    chatActivity.refreshReadState();
                } else {
                    chatActivity.readReportCounter++;
                }
                // Reports only when ids are pending and the activity allows reporting; otherwise
                // the ids stay queued for a later emission.
                if (!CommonUtils.isEmptyList(chatActivity.pendingReadMessageIds) && chatActivity.canReportRead) {
                    // Copying the ids first lets the pending list be cleared right afterwards
                    // without altering what was handed to the report.
                    ArrayList messageIds = new ArrayList<>(chatActivity.pendingReadMessageIds);
                    Log.d("ReportRead", new StringBuilder(Preconditions$zzc.b(""))
                            .append(messageIds.size()).toString());
                    AnalyticsLogger.INSTANCE.invokeFirst(new ChannelMessageIds(chatActivity.channelId, chatActivity.channelType, messageIds), "read_msg");
                    chatActivity.pendingReadMessageIds.clear();
                }
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
