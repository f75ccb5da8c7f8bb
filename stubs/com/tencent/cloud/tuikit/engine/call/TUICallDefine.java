/** Stand-in for the call engine SDK's TUICallDefine (call definitions). */
package com.tencent.cloud.tuikit.engine.call;

public class TUICallDefine {

    /** Media type of a call. */
    public enum MediaType {
        Unknown,
        Audio,
        Video
    }
}
