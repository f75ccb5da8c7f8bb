package com.tencent.thumbplayer.tcmedia.capture;

import android.graphics.Bitmap;

import com.tencent.thumbplayer.tcmedia.core.common.TPVideoFrame;

import java.nio.ByteBuffer;

/** Stand-in for ThumbPlayer's frame converter: an RGBA video frame as a bitmap. */
public final class FrameConverter {
    private FrameConverter() {
    }

    public static Bitmap toBitmap(TPVideoFrame frame) {
        if (frame == null || frame.data == null || frame.data.length == 0 || frame.width <= 0 || frame.height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888);
        ByteBuffer pixels = ByteBuffer.wrap(frame.data[0]);
        if (pixels.capacity() < bitmap.getByteCount()) {
            return null;
        }
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}
