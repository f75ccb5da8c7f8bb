package com.tencent.rtmp.video;

import android.app.Activity;

/** Stand-in for the LiteAV screen capture holder (plain: screen capture is not part of this app's flows). */
public class TXScreenCapture {
    /** The helper activity that asks for the screen-capture permission. */
    public static class TXScreenCaptureAssistantActivity extends Activity {
    }
}
