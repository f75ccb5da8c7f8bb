/*
 * One callback object bound to a ChatActivity, implementing several listener interfaces so one
 * class can serve many callers in the chat screen. Each callback reads and updates the activity's
 * fields directly (binding views, adapter items, reminder lists, request flags, user limit) rather
 * than holding state of its own. Several branches build JSON bodies and send them through a
 * WKBaseModel service with a response handler. Those handlers come from other classes and are
 * chosen by a numeric code.
 */
package app.chat2;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.util.Preconditions$zzc;

import app.animation2.Logger;
import app.net.ResultCallback;
import app.endpoints.Callback2;
import app.chat.action.ChatItemModel;
import app.chat.action2.ChannelMessageIds;
import app.chat.callback2.CallbackDispatcher;
import app.chat.callback2.GroupApi;
import app.chat.callback2.GroupModel;
import app.chat.util.ChatCallbackAdapter;
import app.common.RequestCallback;
import app.media.ChannelConfig;
import app.media.CommonUtils;
import app.media.DisplayUtils;
import app.media.ToastHelper;
import app.message.MessageHelper;
import app.message.MessageHelperHolder;
import app.chat.state.ChannelStateRegistry;
import app.msg.MsgService;
import app.request.ServerRequest;
import app.server.DeferredTask;
import app.util.EmoticonCodeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chat.base.base.WKBaseModel;
import com.chat.base.common.ChannelStateCallback;
import com.chat.base.common.CommonResultListener;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.entity.UserLimit;
import com.lorvevan.wukongim.entity.WKChannelState;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.views.ViewAnimatorListener;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.entity.WKReminder;
import com.lorvevan.wukongim.interfaces.IInterceptResultCallback;
import com.lorvevan.wukongim.interfaces.IMessageSendFailIntercept;
import com.lorvevan.wukongim.protocol.WKSendMsg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatCallbacks implements ResultCallback, IMessageSendFailIntercept, Callback2, CommonResultListener, PopupMenuItem.IClick, ServerRequest, ChannelStateCallback {
    public final ChatActivity activity;
    /**
     * Selects the branch taken by invoke, onClick and onResult; onBootInfoLoaded,
     * onChannelStateChanged and messageSendFailed behave the same for every mode.
     */
    public final int mode;

    public ChatCallbacks(ChatActivity chatActivity, int mode) {
        this.mode = mode;
        this.activity = chatActivity;
    }

    /**
     * Applies refreshed server boot info. Both the API URL and the TCP address must be non-empty,
     * or a failure toast is shown and nothing is saved. Every path re-enables the title bar's
     * refresh button, so the user can try again.
     */
    @Override
    public void onBootInfoLoaded(BootInfo BootInfo) {
        ChatActivity chatActivity = this.activity;
        int i = ChatActivity.DEFAULT_STATE;
        chatActivity.getClass();
        // A null boot info, or one without OSS info, counts as a failure and falls through to the
        // toast at the end of the method.
        if (BootInfo != null && BootInfo.getOssInfo() != null) {
            String apiUrl = BootInfo.getApiUrl();
            String tcpAddress = BootInfo.getTcpAddress();
            if (TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(tcpAddress)) {
                ToastHelper.INSTANCE.show(2, chatActivity.getString(R.string.refres_net_failed));
                chatActivity.binding.titleBar.refreshView.setEnabled(true);
                return;
            }
            Log.d("TAG", Preconditions$zzc.b("") + apiUrl);
            AppConfig.setApiUrl(apiUrl);
            AppConfig.saveBootInfo(BootInfo);
            chatActivity.binding.titleBar.refreshView.setEnabled(true);
            // The IM connection is dropped and reopened only after the new URL and boot info have
            // been saved.
            WKIM.getInstance().getConnectionManager().disconnect(false);
            WKIM.getInstance().getConnectionManager().connection();
            ToastHelper.INSTANCE.show(1, chatActivity.getString(R.string.refres_net_success));
            return;
        }
        ToastHelper.INSTANCE.show(2, chatActivity.getString(R.string.refres_net_failed));
        chatActivity.binding.titleBar.refreshView.setEnabled(true);
    }

    @Override
    public void onChannelStateChanged(WKChannelState WKChannelState) {
        ChatActivity chatActivity = this.activity;
        if (WKChannelState != null) {
            if (chatActivity.channelType == WKChannelType.GROUP) {
                int i = WKChannelState.online_count;
                if (i > 0) {
                    chatActivity.binding.titleBar.onlineCountView.setText(String.format(chatActivity.getString(R.string.online_count), Integer.valueOf(i)));
                    return;
                }
                return;
            }
            return;
        }
        int i2 = ChatActivity.DEFAULT_STATE;
        chatActivity.getClass();
    }

    @Override
    public Object invoke(Object obj) {
        ChatActivity chatActivity = this.activity;
        switch (mode) {
            case 2:
                WKChannel targetChannel = (WKChannel) obj;
                int i = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                // Closes this chat when the given channel matches it on both id and type. The
                // activity's channelId is dereferenced here, so it must be non-null.
                if (targetChannel != null && chatActivity.channelId.equals(targetChannel.channelID) && targetChannel.channelType == chatActivity.channelType) {
                    chatActivity.finish();
                }
                return null;
            case 3:
                // Re-renders each text message (type 1) already in the list. Its message is passed
                // to MessageHelper.updateContent, the item is rebound to the activity, and only
                // that row is notified, so other rows are untouched.
                if (!CommonUtils.isEmptyList(chatActivity.chatAdapter.items)) {
                    int size = chatActivity.chatAdapter.items.size();
                    for (int position = 0; position < size; position++) {
                        if (((ChatItemModel) chatActivity.chatAdapter.items.get(position)).msg != null && ((ChatItemModel) chatActivity.chatAdapter.items.get(position)).msg.type == 1) {
                            MessageHelper helper = MessageHelperHolder.INSTANCE;
                            MessageHelper.updateContent(((ChatItemModel) chatActivity.chatAdapter.items.get(position)).msg);
                            ((ChatItemModel) chatActivity.chatAdapter.items.get(position)).bind(chatActivity, ((ChatItemModel) chatActivity.chatAdapter.items.get(position)).msg);
                            chatActivity.chatAdapter.notifyItemChanged(position);
                        }
                    }
                }
                return 1;
            case 4:
                // Returns early unless the tips view is showing, so a second call does nothing.
                if (!chatActivity.tipsShowing) {
                    return null;
                }
                // Hide the tips view and slide the floating view up
                chatActivity.tipsShowing = false;
                ((RelativeLayout.LayoutParams) chatActivity.binding.tipsView.getLayoutParams()).topMargin = DisplayUtils.dipToPx(10.0f) + (chatActivity.tipsShowing ? chatActivity.tipsOffset : 0);
                chatActivity.binding.tipsView.setVisibility(View.GONE);
                // The float view moves from 0 to -53 dp over 200 ms, and ViewAnimatorListener with
                // code 22 receives the animation events.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(chatActivity.binding.floatView, "translationY", 0.0f, -DisplayUtils.dipToPx(53.0f));
                ofFloat.setDuration(200L);
                ofFloat.addListener(new ViewAnimatorListener(chatActivity, 22));
                chatActivity.binding.floatView.setVisibility(View.VISIBLE);
                ofFloat.start();
                return null;
            case 5:
                String text = (String) obj;
                int i4 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                chatActivity.handleText(text);
                return null;
            case 6:
                WKMsg inviteMsg = (WKMsg) obj;
                int i5 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                try {
                    // invite_no is read from the message's JSON content. If the content is not
                    // valid JSON or lacks that key, the JSONException is printed and no request is
                    // sent.
                    String invite_no = new JSONObject(inviteMsg.content).getString("invite_no");
                    WKBaseModel groupService = GroupModel.INSTANCE;
                    String channelID = inviteMsg.channelID;
                    ChatCallConfirmHandler chatCallConfirmHandler = new ChatCallConfirmHandler(chatActivity);
                    groupService.getClass();
                    // The accept-invite request for the message's channel reports back through
                    // CallbackDispatcher with code 4, wrapping a ChatCallConfirmHandler for this
                    // activity.
                    groupService.request(WKBaseModel.createService(GroupApi.class).acceptInvite(channelID, invite_no), new CallbackDispatcher(chatCallConfirmHandler, 4));
                    return null;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            case 7:
                ChannelMessageIds aggregator = (ChannelMessageIds) obj;
                int i6 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                int idCount = aggregator.msgIds.size();
                String idsText = aggregator.msgIds.toString();
                Log.d("MessageReadManager", Preconditions$zzc.b("") + idCount + Preconditions$zzc.b("") + idsText);
                // Report the read message ids of this channel to the server
                WKBaseModel service = ChannelStateRegistry.INSTANCE;
                service.getClass();
                // The body holds channel_id, channel_type as an Integer, and message_ids as a JSON
                // array with one string per id in list order, so ids a and b give ["a","b"]. The
                // cast below requires msgIds to be an ArrayList.
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("channel_id", aggregator.channelID);
                object.put("channel_type", Integer.valueOf(aggregator.channelType));
                JSONArray array = new JSONArray();
                for (String messageId : (ArrayList<String>) aggregator.msgIds) {
                    array.add(messageId);
                }
                object.put("message_ids", array);
                // The server's answer goes to RequestCallback with code 14.
                service.request(WKBaseModel.createService(MsgService.class).markMessagesRead(object), new RequestCallback(14));
                return null;
            case 8:
                int i7 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                UserLimit userLimit = (UserLimit) obj;
                // The limit is stored even when null, replacing any earlier one; only a non-null
                // limit is logged and applied.
                chatActivity.userLimit = userLimit;
                if (userLimit != null) {
                    Logger.log("SyncData", Preconditions$zzc.b("") + chatActivity.userLimit.toString());
                    chatActivity.applyUserLimit();
                }
                return null;
            default:
                // Handles a read-state update. It acts only when the channel has a non-empty id
                // and matches the current chat on both id and type.
                WKChannel channel = (WKChannel) obj;
                int i8 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                WKChannel currentChannel = chatActivity.getChannel();
                if (channel != null && !TextUtils.isEmpty(channel.channelID) && channel.channelID.equals(currentChannel.channelID) && channel.channelType == currentChannel.channelType) {
                    Log.d("MessageReadManager", Preconditions$zzc.b(""));
                    // Mark loaded messages up to the read sequence as read
                    long readSeq = ChannelConfig.INSTANCE.getReadSeq(channel.channelID, channel.channelType);
                    ArrayList collector = new ArrayList();
                    List items = chatActivity.chatAdapter.items;
                    if (items != null) {
                        for (int position = 0; position < items.size(); position++) {
                            WKMsg msg = ((ChatItemModel) items.get(position)).msg;
                            if (msg != null) {
                                WKMsgExtra remoteExtra = msg.remoteExtra;
                                // A message is marked read locally when it has no read count yet
                                // and its sequence is at or below the channel's read sequence.
                                // With readSeq 50, messages at seq 48 and 50 with readedCount 0
                                // become 1, while seq 51 stays unread. remoteExtra must be
                                // non-null for every loaded message.
                                if (remoteExtra.readedCount <= 0 && msg.messageSeq <= readSeq) {
                                    remoteExtra.readedCount = 1;
                                    collector.add(Integer.valueOf(position));
                                    Log.d("MessageReadManager", Preconditions$zzc.b("") + position);
                                }
                            }
                        }
                    }
                    if (!collector.isEmpty()) {
                        // The collected positions go to one DeferredTask with code 25, posted to
                        // the RecyclerView. That work runs later on the view's message queue, and
                        // only when at least one message changed.
                        chatActivity.binding.recyclerView.post(new DeferredTask(25, chatActivity, collector));
                    }
                }
                return null;
        }
    }

    @Override
    public void messageSendFailed(WKSendMsg WKSendMsg, IInterceptResultCallback iInterceptResultCallback) {
        ChatActivity chatActivity = this.activity;
        int i = ChatActivity.DEFAULT_STATE;
        chatActivity.getClass();
        WKBaseModel service = ChannelStateRegistry.INSTANCE;
        String channelId = WKSendMsg.channelId;
        byte channelType = WKSendMsg.channelType;
        String clientMsgNo = WKSendMsg.clientMsgNo;
        String payloadStr = WKSendMsg.payload;
        ChatCallbackAdapter adapter = new ChatCallbackAdapter(iInterceptResultCallback, 28);
        service.getClass();
        com.alibaba.fastjson.JSONObject jsonObject = EmoticonCodeUtil.createObject("channel_id", channelId);
        jsonObject.put("channel_type", Byte.valueOf(channelType));
        jsonObject.put("client_msg_no", clientMsgNo);
        // An empty payload, or one that fails to parse, becomes an empty JSON object, so the
        // payload key is always present in the report.
        if (!TextUtils.isEmpty(payloadStr)) {
            try {
                jsonObject.put("payload", JSON.parseObject(payloadStr));
            } catch (Exception unused) {
                jsonObject.put("payload", new com.alibaba.fastjson.JSONObject());
            }
        } else {
            jsonObject.put("payload", new com.alibaba.fastjson.JSONObject());
        }
        service.request(WKBaseModel.createService(MsgService.class).reportSendFailed(jsonObject), adapter);
    }

    @Override
    public void onClick() {
        ChatActivity chatActivity = this.activity;
        switch (mode) {
            case 13:
                int i = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                List<WKReminder> remindersWithType = WKIM.getInstance().getReminderManager().getRemindersWithType(chatActivity.channelId, chatActivity.channelType, 1);
                ArrayList arrayList = new ArrayList();
                for (WKReminder reminder : remindersWithType) {
                    // Only reminders with done equal to 0 are collected; finished ones are left
                    // out of the request.
                    if (reminder.done == 0) {
                        arrayList.add(Long.valueOf(reminder.reminderID));
                    }
                }
                // The local list is cleared and its view refreshed even when no pending id was
                // found.
                chatActivity.firstReminderList.clear();
                chatActivity.updateFirstReminderView();
                ChannelStateRegistry.INSTANCE.markRemindersDone(arrayList);
                return;
            default:
                int i2 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                List<WKReminder> reminders = WKIM.getInstance().getReminderManager().getRemindersWithType(chatActivity.channelId, chatActivity.channelType, 2);
                ArrayList reminderIds = new ArrayList();
                for (WKReminder reminder : reminders) {
                    if (reminder.done == 0) {
                        reminderIds.add(Long.valueOf(reminder.reminderID));
                    }
                }
                chatActivity.secondReminderList.clear();
                chatActivity.updateSecondReminderView();
                ChannelStateRegistry.INSTANCE.markRemindersDone(reminderIds);
                return;
        }
    }

    @Override
    public void onResult(int code, String msg) {
        ChatActivity chatActivity = this.activity;
        switch (mode) {
            case 0:
                if (code == 200) {
                    if (chatActivity.requestCount == 0) {
                        chatActivity.isRequesting = false;
                        return;
                    }
                    return;
                }
                int i2 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                return;
            case 12:
                if (code == 200) {
                    if (chatActivity.requestCount == 0) {
                        chatActivity.isRequesting = false;
                        return;
                    }
                    return;
                }
                int i3 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                return;
            case 15:
                int i4 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                if (code == 200) {
                    // On success, ChatTask 2 runs on the UI thread and ChatTask 3 is posted to the
                    // RecyclerView, so the second runs after pending view work.
                    chatActivity.runOnUiThread(new ChatTask(chatActivity, 2));
                    chatActivity.binding.recyclerView.post(new ChatTask(chatActivity, 3));
                    return;
                }
                return;
            case 16:
                if (code == 200) {
                    // On success the bubble holder is refreshed if one exists; a null holder or a
                    // failed request does nothing.
                    ChatBubbleHolder headerView = chatActivity.bubbleHolder;
                    if (headerView != null) {
                        headerView.refresh();
                        return;
                    }
                    return;
                }
                int i5 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                return;
            default:
                if (code == 200) {
                    if (chatActivity.requestCount == 0) {
                        chatActivity.isRequesting = false;
                        return;
                    }
                    return;
                }
                int i6 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                return;
        }
    }
}
