/*
 * Multi-purpose callback whose behaviour depends on the type of object it was built with and, for
 * onClick and onResult, on actionType. It converts stream times in microseconds to clamped sample
 * indexes and returns the first chosen image from a preview screen. It toggles selections in the
 * chat chooser with a cap of nine and applies a changed online-state visibility limit. It also
 * resends a conversation message or settles the agreement dialog, and handles result codes for
 * loading and friend applications. Each method casts target to the type it expects, so a handler
 * only works with the callbacks that match its target.
 */
package app.chat2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.entity.UserLimit;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.PreviewNewImgActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import safe.imcaqfe2.xrb64ls6pt.MainActivity;

import app.adapter.OnlineStateAdapter;
import app.audio.StreamMetadata;
import app.audio.TimestampConverter;
import app.chat.ui3.FriendApplyHandler;
import app.net.ResultCallback;
import app.AppContext;
import app.listener.ItemClickCallback;
import app.media.ClickListener;
import app.media.CommonUtils;
import app.media.ToastHelper;
import app.endpoints.Callback2;
import app.runner.ViewRunnable;
import util.LongArrays;

public final class ClickActionHandler implements ResultCallback, ItemClickCallback, Callback2, ClickListener, TimestampConverter {
    public final int actionType;
    public final Object target;

    public ClickActionHandler(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public long toTargetTime(long timeUs) {
        StreamMetadata state = (StreamMetadata) target;
        return LongArrays.clamp((timeUs * state.sampleRate) / 1000000, 0L, state.totalSamples - 1);
    }

    /**
     * Finishes the preview with RESULT_OK and the first file's absolute path in the path extra; an
     * empty list leaves the screen open with no result set.
     */
    public void returnFirstImage(ArrayList paths) {
        PreviewNewImgActivity activity = (PreviewNewImgActivity) target;
        if (CommonUtils.isNotEmptyList(paths)) {
            Intent result = new Intent();
            result.putExtra("path", ((File) paths.get(0)).getAbsolutePath());
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }

    @Override
    public void onItemClicked(com.chad.library.adapter.base.e adapter, View view, int position) {
        ChooseChatActivity activity = (ChooseChatActivity) target;
        ChooseChatItem item = (ChooseChatItem) adapter.b.get(position);
        // Null items, disabled rows and fixed rows ignore taps.
        if (item != null && !item.isDisabled && !item.isFixed) {
            item.checked = !item.checked;
            // The count is taken after the toggle, so the tapped row is already included.
            int selectedCount = 0;
            int totalItems = activity.chatList.size();
            for (int i = 0; i < totalItems; i++) {
                if (((ChooseChatItem) activity.chatList.get(i)).checked) {
                    selectedCount++;
                }
            }
            // 9 + 1 means this tap made a tenth selection, so the toggle is undone and a dialog
            // reports the limit of nine; unchecking never reaches this branch because item.checked
            // is then false.
            if (item.checked && selectedCount == 9 + 1) {
                item.checked = false;
                activity.showSingleBtnDialog(String.format(activity.getString(R.string.max_select_count_chat), 9));
                adapter.notifyItemChanged(position + (adapter.t() ? 1 : 0));
            } else {
                adapter.notifyItemChanged(position + (adapter.t() ? 1 : 0), item);

                // Recounts after the toggle so the confirm label shows the current total, as the
                // sure string followed by the count in brackets; at zero the plain text returns
                // and the button is hidden but keeps its layout space.
                int updatedCount = 0;
                int updatedItems = activity.chatList.size();
                for (int i = 0; i < updatedItems; i++) {
                    if (((ChooseChatItem) activity.chatList.get(i)).checked) {
                        updatedCount++;
                    }
                }

                if (updatedCount > 0) {
                    activity.confirmView.setVisibility(View.VISIBLE);
                    activity.confirmView.setText(activity.getString(R.string.sure) + "(" + updatedCount + ")");
                } else {
                    activity.confirmView.setText(R.string.sure);
                    activity.confirmView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public Object invoke(Object result) {
        OnlineStateAdapter dataHandler = (OnlineStateAdapter) target;
        UserLimit newLimit = (UserLimit) result;
        // Nothing changes when either limit is missing or hideFriendOnlineState is unchanged;
        // Objects.equals treats two nulls as equal, so null to null is also skipped.
        if (dataHandler.userLimit == null || newLimit == null ||
                Objects.equals(dataHandler.userLimit.hideFriendOnlineState, newLimit.hideFriendOnlineState)) {
            return null;
        }
        dataHandler.userLimit = newLimit;
        // Online state is shown only when hideFriendOnlineState is set and is not 1; a null value
        // hides it too.
        dataHandler.showOnlineState = newLimit.hideFriendOnlineState != null && newLimit.hideFriendOnlineState != 1;
        dataHandler.getRecyclerView();
        dataHandler.getRecyclerView().post(new ViewRunnable(dataHandler, 12));
        return null;
    }

    @Override
    public void onClick(int position) {
        Object currentTarget = target;
        switch (actionType) {
            case 4:
                // Action 4, option 1: builds a new message from the conversation's message with
                // the current user as sender, deletes the old local copy by its client message
                // number and then sends the new one.
                if (position == 1) {
                    WKMsg wkMsg = new WKMsg();
                    WKUIConversationMsg uiConversationMsg = (WKUIConversationMsg) currentTarget;
                    wkMsg.channelID = uiConversationMsg.channelID;
                    wkMsg.channelType = uiConversationMsg.channelType;
                    wkMsg.setting = uiConversationMsg.getWkMsg().setting;
                    wkMsg.header = uiConversationMsg.getWkMsg().header;
                    wkMsg.type = uiConversationMsg.getWkMsg().type;
                    wkMsg.content = uiConversationMsg.getWkMsg().content;
                    wkMsg.baseContentMsgModel = uiConversationMsg.getWkMsg().baseContentMsgModel;
                    wkMsg.fromUID = AppConfig.getUid();
                    WKIM.getInstance().getMsgManager().deleteWithClientMsgNO(uiConversationMsg.getWkMsg().clientMsgNO);
                    WKIM.getInstance().getMsgManager().sendMessage(wkMsg);
                }
                break;
            default:
                // Every other action type treats target as the main activity: option 1 records
                // that the agreement dialog need not show again, runs the app initializer with its
                // stored context and options and checks the server id; any other option closes the
                // activity.
                MainActivity mainActivity = (MainActivity) currentTarget;
                if (position == 1) {
                    ConfigStore.getInstance().putBoolean("show_agreement_dialog", false);
                    AppContext.initializer.init(
                            AppContext.initializer.context,
                            AppContext.initializer.options);
                    mainActivity.checkServerId();
                } else {
                    mainActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onResult(int resultCode, String message) {
        switch (actionType) {
            // Action 0: a 200 code clears the chat activity's isLoading flag only while its
            // loadState is 0; other codes change nothing.
            case 0:
                androidx.recyclerview.widget.p_2 p2Holder = (androidx.recyclerview.widget.p_2) target;
                if (resultCode == 200) {
                    ChatActivity chatActivity = (ChatActivity) p2Holder.b;
                    if (chatActivity.loadState == 0) {
                        chatActivity.isLoading = false;
                    }
                } else {
                    p2Holder.getClass();
                }
                break;
            default:
                // Other actions report a friend application: 200 shows the applyed string, and any
                // other code shows the passed message, both as toast type 3.
                FriendApplyHandler contactHandler = (FriendApplyHandler) target;
                if (resultCode == 200) {
                    String successMsg = contactHandler.getContext().getString(R.string.applyed);
                    ToastHelper.INSTANCE.showTypedToast(3, successMsg);
                } else {
                    ToastHelper.INSTANCE.showTypedToast(3, message);
                }
                break;
        }
    }
}
