package com.tencent.thumbplayer.tcmedia.adapter.capture;

import com.tencent.thumbplayer.tcmedia.api.TPCaptureCallBack;
import com.tencent.thumbplayer.tcmedia.core.imagegenerator.TPImageGeneratorParams;

/** Stand-in for ThumbPlayer's capture adapter: frame captures of a source. */
public interface CaptureAdapter {
    void generate(long timeMs, TPImageGeneratorParams params, TPCaptureCallBack callBack);

    void close();
}
