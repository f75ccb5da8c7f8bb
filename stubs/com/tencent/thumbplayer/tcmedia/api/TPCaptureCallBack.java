package com.tencent.thumbplayer.tcmedia.api;

import android.graphics.Bitmap;

/** Stand-in for ThumbPlayer's TPCaptureCallBack: result of a frame capture. */
public interface TPCaptureCallBack {
    void onCaptureVideoSuccess(Bitmap bitmap);

    void onCaptureVideoFailed(int errorCode);
}
