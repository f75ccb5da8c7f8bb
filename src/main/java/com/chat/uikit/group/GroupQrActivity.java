package com.chat.uikit.group;

import com.chat.base.base.SimpleScreenActivity;

/** Group QR code screen (plain); redraws the code when the group changes. */
public class GroupQrActivity extends SimpleScreenActivity {
    /** Redraws the group's QR code. */
    public void refreshQrCode() {
    }

    @Override
    protected CharSequence screenTitle() {
        return "Group QR code";
    }
}
