/*
 * Receives activity results for a chat screen and turns each one into an action on ChatActivity,
 * with the constructor's mode fixing which kind of result an instance expects. Mode 0 forwards the
 * raw result code and data to onPickResult. Mode 1 sends a picked file, and mode 2 sends a picked
 * image. Any other mode turns a picked user into a contact card and opens the send dialog for the
 * current channel. In modes 1 and above, only results with code -1 (Activity.RESULT_OK) and
 * non-null data go further.
 */
package app.chat2;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.call.ChannelPickHelper;

import bundle.ContactsRefreshTask;

import com.chat.base.msg.model.WKFileContent;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.msgmodel.WKImageContent;

import java.io.File;
import java.util.ArrayList;

public final class ChatResultHandler implements ActivityResultCallback {
    public final ChatActivity activity;
    public final int mode;

    public ChatResultHandler(ChatActivity chatActivity, int mode) {
        this.mode = mode;
        this.activity = chatActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ChatActivity chatActivity = this.activity;
        switch (this.mode) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                int i = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                // Mode 0 ignores a null result; the other modes assume the result is non-null.
                if (result != null) {
                    chatActivity.onPickResult(result.getResultCode(), result.getData());
                    return;
                }
                return;
            case 1:
                ActivityResult fileResult = (ActivityResult) obj;
                int i2 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                if (fileResult.getResultCode() == -1) {
                    Intent data = fileResult.getData();
                    if (data != null) {
                        // The picked path arrives in the paths extra. An empty path, or a file
                        // that does not exist, ends the handler without sending anything.
                        String path = data.getStringExtra("paths");
                        boolean isApp = data.getBooleanExtra("isApp", false);
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                String fileName = file.getName();
                                WKFileContent WKFileContent = new WKFileContent();
                                WKFileContent.fileSize = file.length();
                                if (isApp) {
                                    WKFileContent.fileName = fileName.replace("", "");
                                } else {
                                    WKFileContent.fileName = fileName;
                                }
                                WKFileContent.localPath = file.getPath();
                                int dockLength = fileName.lastIndexOf(".");
                                // The extension keeps its leading dot and needs a dot that is
                                // neither first nor last: report.pdf gives .pdf, a.b.c gives .c,
                                // and both .bashrc and notes. give an empty extension. It is taken
                                // from the file's own name, not from the fileName stored on the
                                // content.
                                WKFileContent.extension = !TextUtils.isEmpty(fileName) && dockLength > 0 && dockLength < fileName.length() - 1 ? fileName.substring(dockLength) : "";
                                chatActivity.sendFile(WKFileContent);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ActivityResult imageResult = (ActivityResult) obj;
                int i3 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                if (imageResult.getData() != null && imageResult.getResultCode() == -1) {
                    // The image path comes from the path extra, and an empty value sends nothing.
                    String imgPath = imageResult.getData().getStringExtra("path");
                    if (!TextUtils.isEmpty(imgPath)) {
                        chatActivity.sendImage(new WKImageContent(imgPath));
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult cardResult = (ActivityResult) obj;
                int i4 = ChatActivity.DEFAULT_STATE;
                chatActivity.getClass();
                if (cardResult.getData() != null && cardResult.getResultCode() == -1) {
                    String uid = cardResult.getData().getStringExtra("uid");
                    if (!TextUtils.isEmpty(uid)) {
                        // The uid extra is looked up as a personal channel, whose name, id and
                        // optional vercode fill the card. The returned channel is used without a
                        // null check, so the lookup must find one.
                        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(uid, WKChannelType.PERSONAL);
                        WKCardContent WKCardContent = new WKCardContent();
                        WKCardContent.name = channel.channelName;
                        WKCardContent.uid = channel.channelID;
                        if (channel.remoteExtraMap != null && channel.remoteExtraMap.containsKey("vercode")) {
                            WKCardContent.vercode = (String) channel.remoteExtraMap.get("vercode");
                        }
                        ArrayList<WKCardContent> cards = new ArrayList<>();
                        cards.add(WKCardContent);
                        ArrayList<WKChannel> channelList = new ArrayList<>();
                        channelList.add(WKIM.getInstance().getChannelManager().getChannel(chatActivity.channelId, chatActivity.channelType));
                        // The dialog gets one card and a single target, the current chat's
                        // channel. ContactsRefreshTask with code 8, holding the activity and the
                        // card, is passed as the dialog's callback.
                        ChannelPickHelper.INSTANCE.showSendDialog(chatActivity, channelList, cards, new ContactsRefreshTask(8, chatActivity, WKCardContent));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
