package com.chat.scan;

import com.chat.base.base.SimpleScreenActivity;

/**
 * QR code scan screen (the camera scanner is not part of this build: the screen shows no preview).
 */
public class WKScanActivity extends SimpleScreenActivity {
    @Override
    protected CharSequence screenTitle() {
        return "";
    }
}
