package com.tencent.thumbplayer.tcmedia.core.imagegenerator;

import com.tencent.thumbplayer.tcmedia.core.common.TPVideoFrame;

/** Stand-in for ThumbPlayer's image generator callback. */
public interface ITPImageGeneratorCallback {
    void onImageGenerationCompleted(int error, long posMs, long requestMs, long requestNo, TPVideoFrame frame);
}
