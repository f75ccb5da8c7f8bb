/*
 * Handles the results of confirmation dialogs in a chat screen. A confirmed video call passes
 * relationship checks before it starts. A name result opens the web view at the configured base
 * URL plus that name. An error result is shown as a toast.
 */
package app.chat2;

import android.content.Intent;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.AppConfig;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.interfaces.IH5ConfirmResult;

import app.media.ClickListener2;
import app.media.MediaHelper;
import app.media.ToastHelper;

public final class ChatCallConfirmHandler implements ClickListener2, IH5ConfirmResult {
    public final ChatActivity activity;

    public ChatCallConfirmHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftClick() {
        // No action on left click
    }

    @Override
    public void onResult(String name) {
        Intent intent = new Intent(activity, WKWebViewActivity.class);
        // The name is appended straight onto AppConfig.baseWebUrl with no separator, so any slash
        // has to come from one of the two parts.
        intent.putExtra("url", AppConfig.baseWebUrl + name);
        activity.startActivity(intent);
    }

    @Override
    public void onResult(boolean isConfirm) {
        if (isConfirm) {
            // Only person-to-person chats get relationship checks; any other channel type starts
            // the call at once.
            if (activity.channelType == WKChannelType.PERSONAL) {
                // Not following and deleted share one tip and stop here, before the blacklist
                // checks run.
                if (MediaHelper.getInstance().isNotFollowing(activity.channelId) ||
                        MediaHelper.getInstance().isDeleted(activity.channelId)) {
                    activity.showTip(R.string.non_friend_relationship);
                    return;
                }

                if (MediaHelper.getInstance().isBlacklisted(activity.channelId)) {
                    activity.showTip(R.string.call_be_blacklist);
                } else {
                    // A channel status of 2 shows the call_blacklist tip instead of calling; any
                    // other status starts a video call.
                    if (activity.getChannel().status == 2) {
                        activity.showTip(R.string.call_blacklist);
                    } else {
                        activity.startCall("video");
                    }
                }
            } else {
                activity.startCall("video");
            }
        }
    }

    @Override
    public void onResult(int code, String msg) {
        ToastHelper.INSTANCE.showToast(msg);
    }
}
