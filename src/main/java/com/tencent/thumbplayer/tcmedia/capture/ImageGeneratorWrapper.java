/*
 * Adapts a TPImageGenerator to the CaptureAdapter interface. Each generate call gets a new
 * sequence number, stores the caller's callback under that number and starts an asynchronous frame
 * request tagged with it. When the generator reports back through onImageGenerationCompleted, the
 * number selects the callback, the frame is turned into a Bitmap, and success or failure is
 * reported before the entry is dropped. close cancels any pending work and empties the map.
 */
package com.tencent.thumbplayer.tcmedia.capture;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.util.Preconditions$zzc;

import com.tencent.thumbplayer.tcmedia.adapter.capture.CaptureAdapter;
import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.core.common.TPVideoFrame;
import com.tencent.thumbplayer.tcmedia.core.imagegenerator.ITPImageGeneratorCallback;
import com.tencent.thumbplayer.tcmedia.core.imagegenerator.TPImageGenerator;
import com.tencent.thumbplayer.tcmedia.core.imagegenerator.TPImageGeneratorParams;
import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil;

import java.util.HashMap;
import java.util.Map;

public class ImageGeneratorWrapper implements CaptureAdapter, ITPImageGeneratorCallback {

  private TPImageGenerator mImageGenerator;
  /**
   * Last request number handed out; it starts at 0, so the first request is numbered 1.
   */
  private long generateNo = 0;
  private Map<Long, TPCaptureCallBack> callbacks;

  public ImageGeneratorWrapper(int fd) {
    // An offset and length of 0 are passed straight to the generator.
    this(fd, 0, 0);
  }

  public ImageGeneratorWrapper(int fd, long offset, long length) {
    mImageGenerator = new TPImageGenerator(fd, offset, length, this);
    callbacks = new HashMap<>();
    // Init failures are only logged; the wrapper is still built.
    try {
      mImageGenerator.init();
    } catch (Exception e) {
      String errorMessage = Preconditions$zzc.b("") + Log.getStackTraceString(e);
      TPLogUtil.e(Preconditions$zzc.b(""), errorMessage);
    }
  }

  public ImageGeneratorWrapper(String filePath) {
    mImageGenerator = new TPImageGenerator(filePath, this);
    callbacks = new HashMap<>();
    try {
      mImageGenerator.init();
    } catch (Exception e) {
      String errorMessage = Preconditions$zzc.b("") + Log.getStackTraceString(e);
      TPLogUtil.e(Preconditions$zzc.b(""), errorMessage);
    }
  }

  @Override
  public void close() {
    try {
      mImageGenerator.cancelAllImageGenerations();
      mImageGenerator.unInit();
    } catch (Exception e) {
      String errorMessage = Preconditions$zzc.b("") + Log.getStackTraceString(e);
      TPLogUtil.e(Preconditions$zzc.b(""), errorMessage);
    }
    callbacks.clear();
    mImageGenerator = null;
  }

  @Override
  public void generate(long time, TPImageGeneratorParams params, TPCaptureCallBack
      tpCaptureCallBack) {
    if (params == null) {
      params = new TPImageGeneratorParams();
      params.format = 37;
    }
    generateNo += 1;
    // The callback must be stored before the async call, because completion looks it up by this
    // number.
    callbacks.put(generateNo, tpCaptureCallBack);
    try {
      mImageGenerator.generateImageAsyncAtTime(time, generateNo, params);
    } catch (Exception e) {
      String errorMessage = Preconditions$zzc.b("") + Log.getStackTraceString(e);
      TPLogUtil.e(Preconditions$zzc.b(""), errorMessage);
      // A request that fails to start goes through the same completion path, with code 1000001 and
      // no frame. The caller still hears back and the map entry is removed.
      onImageGenerationCompleted(1000001, 0, time, generateNo, null);
    }
  }

  @Override
  public void onImageGenerationCompleted(int error, long posMs, long requestMs, long requestNo,
      TPVideoFrame frame) {
    TPCaptureCallBack callBack = callbacks.get(requestNo);
    if (callBack != null) {
      // Success needs both error 0 and a frame. A frame that FrameConverter cannot turn into a
      // Bitmap is reported as 1000001.
      if (error == 0 && frame != null) {
        Bitmap bitmap = FrameConverter.toBitmap(frame);
        if (bitmap != null) {
          callBack.onCaptureVideoSuccess(bitmap);
        } else {
          callBack.onCaptureVideoFailed(1000001);
        }
      } else {
        callBack.onCaptureVideoFailed(error);
      }
    }
    // The entry is removed even when no callback was found, so each request number is answered at
    // most once.
    callbacks.remove(requestNo);
  }
}
