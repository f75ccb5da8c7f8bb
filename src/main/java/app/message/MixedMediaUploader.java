package app.message;

import android.text.TextUtils;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import app.chat.FileUploadModel;
import app.chat.UploadGlobals;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Sends chat messages (and their media) through the IM message manager. */
public final class MixedMediaUploader {
    public static final MixedMediaUploader instance = new MixedMediaUploader();

    public void sendMessage(WKMsg msg) {
        WKIM.getInstance().getMsgManager().sendMessage(msg);
    }

    /**
     * Counts the media of a mixed message that have their url and, once every medium has an url or failed, reports
     * the upload result (success only when none failed) to the listener.
     */
    public static void checkAllUploaded(WKMixedMessageContent content, IUploadAttacResultListener listener, int index,
            AtomicInteger successCount, AtomicInteger failureCount) {
        List<WKMixedMessageContent.MediaItem> items = content.content == null ? null : content.content.items;
        int total = items == null ? 0 : items.size();
        int uploaded = 0;
        if (items != null) {
            for (WKMixedMessageContent.MediaItem item : items) {
                if (item != null && !TextUtils.isEmpty(item.url)) {
                    uploaded++;
                }
            }
        }
        successCount.set(uploaded);
        if (uploaded + failureCount.get() >= total && listener != null) {
            listener.onUploadResult(failureCount.get() == 0, content);
        }
    }

    /**
     * Uploads the file of one medium of a mixed message (a video once its cover has an url): index is the count of
     * files to upload, totalCount the medium's position in the message; the url lands in the medium's url.
     */
    public void uploadItem(WKMsg msg, WKMixedMessageContent.MediaItem mediaItem, WKMixedMessageContent content,
            IUploadAttacResultListener listener, int index, AtomicInteger successCount, AtomicInteger failureCount,
            int totalCount) {
        if (TextUtils.isEmpty(mediaItem.localPath) || !TextUtils.isEmpty(mediaItem.url)) {
            checkAllUploaded(content, listener, index, successCount, failureCount);
            return;
        }
        UploadGlobals.instance.requestUpload(
                FileUploadModel.buildUniqueFileName(msg.channelID, msg.channelType, mediaItem.localPath, "" + totalCount),
                mediaItem.localPath, "chat", msg.type, mediaItem.localPath,
                new MixedMediaUrlCallback(this, mediaItem, content, listener, index, successCount, failureCount));
    }
}
