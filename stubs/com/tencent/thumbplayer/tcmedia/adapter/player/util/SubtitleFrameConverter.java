package com.tencent.thumbplayer.tcmedia.adapter.player.util;

import com.tencent.thumbplayer.tcmedia.api.TPSubtitleFrameBuffer;
import com.tencent.thumbplayer.tcmedia.core.common.TPSubtitleFrame;

/** Stand-in for ThumbPlayer's subtitle frame converter: a core subtitle frame as a frame buffer. */
public final class SubtitleFrameConverter {
    private SubtitleFrameConverter() {
    }

    public static TPSubtitleFrameBuffer convert(TPSubtitleFrame frame) {
        if (frame == null) {
            return null;
        }
        TPSubtitleFrameBuffer buffer = new TPSubtitleFrameBuffer();
        buffer.data = frame.data;
        buffer.lineSize = frame.lineSize;
        buffer.width = frame.width;
        buffer.height = frame.height;
        buffer.ptsUs = frame.ptsUs;
        buffer.format = frame.format;
        return buffer;
    }
}
