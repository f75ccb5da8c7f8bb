/*
 * Handles the result of uploading the cover of one media item in a mixed message. On success the
 * URL becomes the item's cover and the item is passed on to MixedMediaUploader.uploadItem; on
 * failure the failure counter rises. Both paths call MixedMediaUploader.checkAllUploaded with the
 * same counters.
 */
package app.message;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import app.chat.ResultCallback;

import java.util.concurrent.atomic.AtomicInteger;

public final class MixedMediaCoverCallback implements ResultCallback {
  public final MixedMediaUploader owner;

  /**
   * The counters are passed in rather than created here, so several callbacks can update the same
   * AtomicIntegers.
   */
  public final AtomicInteger failureCount;
  public final int index;
  public final IUploadAttacResultListener listener;

  public final WKMixedMessageContent.MediaItem mediaItem;
  public final WKMsg msg;
  public final WKMixedMessageContent content;
  public final AtomicInteger successCount;
  public final int totalCount;

  public MixedMediaCoverCallback(MixedMediaUploader owner,
                                 WKMixedMessageContent.MediaItem mediaItem,
                                 WKMixedMessageContent content, IUploadAttacResultListener listener, int index, AtomicInteger successCount, AtomicInteger failureCount, WKMsg msg, int totalCount) {
      this.owner = owner;
      this.mediaItem = mediaItem;
      this.content = content;
      this.listener = listener;
      this.index = index;
      this.successCount = successCount;
      this.failureCount = failureCount;
      this.msg = msg;
      this.totalCount = totalCount;
  }

  @Override public void onResult2(String url) {
    Log.d("MixedMedia", new StringBuilder(Preconditions$zzc.b("")).append(url).toString());
    // The cover is set before checkAllUploaded and uploadItem run, so both see the item with its
    // cover URL.
    mediaItem.cover = url;
    Log.d("MixedMedia", new StringBuilder(Preconditions$zzc.b("")).append(mediaItem).toString());

    MixedMediaUploader owner = this.owner;
    AtomicInteger successCount = this.successCount;
    AtomicInteger failureCount = this.failureCount;
    // A null owner throws NullPointerException here, before the static call.
    owner.getClass();
    MixedMediaUploader.checkAllUploaded(content, listener, index, successCount, failureCount);
    owner.uploadItem(this.msg, mediaItem, content, listener, index, successCount, failureCount, this.totalCount);
  }

  @Override public void onError(String message) {
    AtomicInteger failureCount = this.failureCount;
    // The failure is counted before the check, so the check includes it; uploadItem is not called,
    // so this item goes no further.
    failureCount.incrementAndGet();
    MixedMediaUploader owner = this.owner;
    AtomicInteger successCount = this.successCount;
    owner.getClass();
    MixedMediaUploader.checkAllUploaded(content, listener, index, successCount, failureCount);
  }
}
