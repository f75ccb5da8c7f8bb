package com.tencent.thumbplayer.tcmedia.api;

/** Stand-in for ThumbPlayer's TPCommonEnum: the int-def annotations the app's players use. */
public class TPCommonEnum {
    /** Seek mode (1 previous sync frame, 2 next sync frame, 3 closest sync frame). */
    public @interface TPSeekMode {
    }

    /** Definition switch mode. */
    public @interface TPSwitchDefMode {
    }

    /** Error type. */
    public @interface TPErrorType {
    }
}
