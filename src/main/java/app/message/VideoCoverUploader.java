/*
 * Stores three Object fields whose meaning depends on the constructor: a buffer of settled camera
 * frames, an open file with a buffered stream, a loader with a task runner, or a pending video
 * upload. The frame methods need the CameraController constructor. onResult2 and onError need the
 * WKVideoContent one; any other pairing throws ClassCastException at the first cast. In upload
 * mode a cover URL is stored, then the video file itself is requested for upload.
 */
package app.message;

import media.parser.CameraController;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.t0_2;
import androidx.camera.core.v0_2;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import app.chat.FileUploadModel;
import app.chat.UploadGlobals;
import app.chat.ResultCallback;
import app.chat.callback3.MultiTargetCallback;

import camera.CaptureResultImageInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;

import app.chat2.TaskRunner;

public final class VideoCoverUploader
    implements ResultCallback {

  public final Object listener;

  public final Object msg;
  public final Object videoContent;

  /**
   * In frame-buffer mode msg is the lock, videoContent is a deque of up to three frames, and
   * listener is the camera controller.
   */
  public VideoCoverUploader(CameraController cameraController) {
    this.msg = new Object();
    this.videoContent = new ArrayDeque(3);
    this.listener = cameraController;
  }

  public VideoCoverUploader(File file) throws IOException {
    this.listener = new RandomAccessFile(file, "");
    this.msg = ((RandomAccessFile) this.listener).getFD();
    this.videoContent = new BufferedOutputStream(new FileOutputStream(((RandomAccessFile) this.listener).getFD()));
  }

  public VideoCoverUploader(kotlin.reflect.jvm.internal.impl.load.kotlin.i_2 loader, TaskRunner taskRunner) {
    this.videoContent = loader;
    this.msg = taskRunner;
    this.listener = new ConcurrentHashMap();
  }

      public VideoCoverUploader(WKVideoContent content, WKMsg msg, IUploadAttacResultListener listener) {
        this.videoContent = content;
        this.msg = msg;
        this.listener = listener;
    }

  /**
   * The back of the deque holds the oldest frame; this throws NoSuchElementException when the
   * deque is empty. The lock is reentrant, so onFrameCaptured can call this from inside its own
   * locked block.
   */
  public Object removeOldestFrame() {
    Object removeLast;
    synchronized (this.msg) {
      removeLast = ((ArrayDeque) this.videoContent).removeLast();
    }
    return removeLast;
  }

  // Keeps at most three frames whose focus, exposure and white balance have settled
  public void onFrameCaptured(v0_2 image) {
    Object metaData = null;
    try {
      t0_2 info = image.L();
      androidx.camera.core.impl.p_2 result = (info instanceof CaptureResultImageInfo ? ((CaptureResultImageInfo) info).captureResult : null);
      if ((result.e() == CameraCaptureMetaData$AfState.LOCKED_FOCUSED || result.e() == CameraCaptureMetaData$AfState.PASSIVE_FOCUSED) && (result.c() == CameraCaptureMetaData$AeState.CONVERGED && result.b() == CameraCaptureMetaData$AwbState.CONVERGED)) {
        synchronized (this.msg) {
          // Example: after frames A, B and C the deque is C, B, A; frame D evicts A and leaves D,
          // C, B.
          if (((ArrayDeque) this.videoContent).size() >= 3) {
            metaData = removeOldestFrame();
          }
          ((ArrayDeque) this.videoContent).addFirst(image);
        }
        // The evicted frame is closed only after the lock is released.
        if ((CameraController) this.listener != null && metaData != null) {
          ((v0_2) metaData).close();
        }
      } else {
        ((CameraController) this.listener).getClass();
        // A frame whose focus, exposure or white balance has not settled is closed at once and
        // never buffered.
        image.close();
      }
    } catch (Throwable th) {
      // rethrow never returns normally, so this throw only ends the path.
      throw rethrow(th);
    }
  }

  @Override
  public void onResult2(String url) {
    WKVideoContent content = (WKVideoContent) this.videoContent;
    content.cover = url;
    FileUploadModel uploadModel = UploadGlobals.fileUploadModel;
    WKMsg msg = (WKMsg) this.msg;
    String fileHolder = FileUploadModel.buildFileTag(msg.channelID, msg.channelType, content.localPath);
    String localPath = content.localPath;
    // The cover is stored in the content before the video upload is requested, so the content
    // already carries it when this uploader is handed to the new callback.
    uploadModel.requestUpload(fileHolder, localPath, "chat", -1, localPath, new MultiTargetCallback(this, 13));
  }

    @Override
    public void onError(String message) {
        // The error text is not passed on; the listener only learns that the message's base
        // content failed to upload.
        WKMessageContent content = ((WKMsg) this.msg).baseContentMsgModel;
        ((IUploadAttacResultListener) this.listener).onUploadResult(false, content);
    }

  // Rethrows the throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
