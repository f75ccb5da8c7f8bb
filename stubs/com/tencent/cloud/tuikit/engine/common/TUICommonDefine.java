/** Stand-in for the call engine SDK's TUICommonDefine (common definitions). */
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {

    /** Id of a call room. */
    public static class RoomId {
    }
}
