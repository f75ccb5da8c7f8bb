/*
 * Handles the result of uploading one media item's file in a mixed message. A returned URL is
 * written into the item, and an error increments the failure counter. Either way
 * MixedMediaUploader.checkAllUploaded is then called with the counters. Unlike the cover callback,
 * it starts no further upload.
 */
package app.message;

import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import app.chat.ResultCallback;

import java.util.concurrent.atomic.AtomicInteger;

public final class MixedMediaUrlCallback implements ResultCallback {
  public final MixedMediaUploader owner;

  public final AtomicInteger failureCount;
  public final int index;
  public final IUploadAttacResultListener listener;
  public final WKMixedMessageContent.MediaItem mediaItem;
  public final WKMixedMessageContent content;
  public final AtomicInteger successCount;

  public MixedMediaUrlCallback(MixedMediaUploader owner,
                               WKMixedMessageContent.MediaItem mediaItem,
                               WKMixedMessageContent content, IUploadAttacResultListener listener, int index, AtomicInteger successCount, AtomicInteger failureCount) {
      this.owner = owner;
      this.mediaItem = mediaItem;
      this.content = content;
      this.listener = listener;
      this.index = index;
      this.successCount = successCount;
      this.failureCount = failureCount;
  }

  @Override public void onResult2(String url) {
    Log.d("MixedMedia", new StringBuilder(Preconditions$zzc.b("")).append(url).toString());
    // The URL is stored before the check runs, so the check sees the updated item.
    mediaItem.url = url;
    Log.d("MixedMedia", new StringBuilder(Preconditions$zzc.b("")).append(mediaItem).toString());

    MixedMediaUploader owner = this.owner;
    AtomicInteger successCount = this.successCount;
    AtomicInteger failureCount = this.failureCount;
    // A null owner throws NullPointerException here, before the static call.
    owner.getClass();
    MixedMediaUploader.checkAllUploaded(content, listener, index, successCount, failureCount);
  }

  @Override public void onError(String message) {
    AtomicInteger failureCount = this.failureCount;
    // The failure is counted before the check, so the check includes it; mediaItem.url is left
    // unchanged.
    failureCount.incrementAndGet();
    MixedMediaUploader owner = this.owner;
    AtomicInteger successCount = this.successCount;
    owner.getClass();
    MixedMediaUploader.checkAllUploaded(content, listener, index, successCount, failureCount);
  }
}
