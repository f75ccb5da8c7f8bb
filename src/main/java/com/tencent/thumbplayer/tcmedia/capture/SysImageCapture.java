/*
 * Captures one video frame as a Bitmap with the platform MediaMetadataRetriever, away from the
 * caller's thread. requestCapture, on a single shared instance, numbers each request, copies its
 * parameters into a CaptureRequest and posts it to CaptureHandler. The handler runs captureFrame
 * on its looper and reports through the request's CaptureListener. Since every request goes
 * through one handler, captures run one at a time and share the retriever field, which is created
 * and released for each capture; message 2 releases any retriever left over.
 */
package com.tencent.thumbplayer.tcmedia.capture;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Preconditions$zzc;

import com.tencent.thumbplayer.tcmedia.core.common.TPSystemInfo;
import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil;
import com.tencent.thumbplayer.tcmedia.utils.TaskExecutors;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;

public class SysImageCapture {

  /**
   * Caller-facing input, copied field by field into a CaptureRequest, so later reassignment of
   * these fields does not affect a queued capture.
   */
  public static class CaptureParams {

    public String path;
    public AssetFileDescriptor assetFileDescriptor;
    public FileDescriptor fileDescriptor;
    public long timeMs;
    public int width;
    public int height;
  }

  public static class CaptureRequest {

    private String path;
    private AssetFileDescriptor assetFileDescriptor;
    private FileDescriptor fileDescriptor;
    private long timeMs;
    private int width;
    private int height;
    protected CaptureListener listener;
    private int requestId;

    private CaptureRequest() {
    }
  }

  public interface CaptureListener {

    void onCaptureSuccess(int requestId, long timeMs, int width, int height, Bitmap bitmap,
        long duration);

    void onCaptureError(int requestId, int what);
  }


  private HandlerThread handlerThread = null;
  private CaptureHandler handler = null;
  private MediaMetadataRetriever retriever = null;
  /**
   * Also serves as the request id. It grows on every requestCapture call, including calls that are
   * rejected.
   */
  private int requestCount = 0;

  private static SysImageCapture instance;

  private SysImageCapture() {
    try {
      handlerThread = TaskExecutors.getInstance().getHandlerThread();
      handler = new CaptureHandler(handlerThread.getLooper());
    } catch (Throwable e) {
      TPLogUtil.e("TPSysPlayerImageCapture", e);
      // If the worker thread cannot be obtained, captures fall back to the main looper and then
      // run on the main thread.
      handler = new CaptureHandler(Looper.getMainLooper());
    }
  }

  public static synchronized SysImageCapture getInstance() {
    if (null == instance) {
      instance = new SysImageCapture();
    }
    return instance;
  }

  public class CaptureHandler extends Handler {

    public CaptureHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      try {
        switch (msg.what) {
          case 1:
            TPLogUtil.i("TPSysPlayerImageCapture", Preconditions$zzc.b(""));
            CaptureRequest captureRequest = (CaptureRequest) msg.obj;
            captureFrame(captureRequest);
            break;
          case 2:
            TPLogUtil.i("TPSysPlayerImageCapture", Preconditions$zzc.b(""));
            if (retriever != null) {
              retriever.release();
              retriever = null;
            }
            break;
          default:
            TPLogUtil.i("TPSysPlayerImageCapture", Preconditions$zzc.b(""));
            break;
        }
      } catch (IOException e) {
        throw rethrow(e);
      }
    }

    // Lets a checked exception leave handleMessage without being declared.
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private void captureFrame(CaptureRequest captureRequest) throws IOException {
    try {
      final long start = System.currentTimeMillis();
      // 释放retriever。
      if (retriever != null) {
        retriever.release();
        retriever = null;
      }
      // A fresh retriever for each request, so no data source carries over from an earlier
      // capture.
      retriever = new MediaMetadataRetriever();

      // Source priority: a plain FileDescriptor wins, then the AssetFileDescriptor's descriptor
      // with its offset and length, and only then the path with empty headers.
      if (captureRequest.fileDescriptor != null) {
        retriever.setDataSource(captureRequest.fileDescriptor);
      } else if (captureRequest.assetFileDescriptor != null) {
        retriever.setDataSource(
            captureRequest.assetFileDescriptor.getFileDescriptor(),
            captureRequest.assetFileDescriptor.getStartOffset(),
            captureRequest.assetFileDescriptor.getLength());
      } else {
        retriever.setDataSource(captureRequest.path, new HashMap<String, String>());
      }
      // timeMs is converted to the microseconds getFrameAtTime expects, so 1500 ms becomes
      // 1500000. OPTION_CLOSEST_SYNC returns the sync frame nearest that time, not necessarily the
      // exact frame.
      Bitmap bitmap2 = retriever.getFrameAtTime(captureRequest.timeMs * 1000,
          MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

      final long duration = (System.currentTimeMillis() - start);
      if (bitmap2 != null) {
        // width and height are echoed back unchanged; the bitmap is not scaled to them. duration
        // is wall-clock time for setup and decode.
        captureRequest.listener.onCaptureSuccess(captureRequest.requestId, captureRequest.timeMs,
            captureRequest.width, captureRequest.height, bitmap2, duration);
      } else {
        captureRequest.listener
            .onCaptureError(captureRequest.requestId, 1000001);
      }
    } catch (Exception e) {
      // Any failure, including one from setDataSource, ends as onCaptureError with 1000001 rather
      // than propagating.
      TPLogUtil.e("TPSysPlayerImageCapture", e);
      final String errorMessage =
          Preconditions$zzc.b("") + e.toString();
      TPLogUtil.e("TPSysPlayerImageCapture", errorMessage);
      captureRequest.listener
          .onCaptureError(captureRequest.requestId, 1000001);
    } finally {
      // Released on every path, so no retriever is held between requests.
      if (retriever != null) {
        retriever.release();
        retriever = null;
      }
    }
  }

  public int requestCapture(CaptureParams params, CaptureListener captureListener) {
    TPLogUtil.i("TPSysPlayerImageCapture",
        Preconditions$zzc.b("") + params.timeMs
            + Preconditions$zzc.b("") + params.width
            + Preconditions$zzc.b("") + params.height);
    this.requestCount++;

    // On a device whose name equals a fixed value, capture is refused with -1 and nothing is
    // queued, but the counter has already advanced.
    if (!TextUtils.isEmpty(TPSystemInfo.getDeviceName())
        && TPSystemInfo.getDeviceName().equals(Preconditions$zzc.b(""))) {
      TPLogUtil.i("TPSysPlayerImageCapture",
          Preconditions$zzc.b(""));
      return -1;
    }

    CaptureRequest captureRequest = new CaptureRequest();
    captureRequest.requestId = requestCount;
    captureRequest.path = params.path;
    captureRequest.assetFileDescriptor = params.assetFileDescriptor;
    captureRequest.fileDescriptor = params.fileDescriptor;
    captureRequest.timeMs = params.timeMs;
    captureRequest.width = params.width;
    captureRequest.height = params.height;
    captureRequest.listener = captureListener;

    Message msg = new Message();
    msg.what = 1;
    msg.obj = captureRequest;
    // sendMessage returns false when the looper is exiting. This is only logged and the id is
    // still returned, so the listener may never be called.
    boolean ret = handler.sendMessage(msg);
    if (!ret) {
      TPLogUtil.i("TPSysPlayerImageCapture", Preconditions$zzc.b(""));
    }
    // The returned id matches the requestId later given to the listener; for example, the third
    // call returns 3.
    return requestCount;
  }
}
