/** Stand-in for the call engine SDK's TUICallDefine (call definitions). */
package com.tencent.cloud.tuikit.engine.call;

public class TUICallDefine {
    public static final int ERROR_PACKAGE_NOT_PURCHASED = -1001;
    public static final int ERROR_PACKAGE_NOT_SUPPORTED = -1002;
    public static final int ERROR_PERMISSION_DENIED = -1101;
    public static final int ERROR_INIT_FAIL = -1201;
    public static final int ERROR_PARAM_INVALID = -1202;
    public static final int ERROR_REQUEST_REFUSED = -1203;
    public static final int ERROR_REQUEST_REPEATED = -1204;
    public static final int ERROR_SCENE_NOT_SUPPORTED = -1205;

    /** Media type of a call. */
    public enum MediaType {
        Unknown,
        Audio,
        Video
    }

    /** Role of this user in a call. */
    public enum Role {
        None,
        Caller,
        Called
    }

    /** Why a call ended or was not connected. */
    public enum CallEndReason {
        UNKNOWN,
        HANGUP,
        REJECT,
        NO_RESPONSE,
        OFFLINE,
        LINE_BUSY,
        CANCELED,
        OTHER_DEVICE_ACCEPTED,
        OTHER_DEVICE_REJECT,
        END_BY_SERVER
    }

    /** Extra information handed to call observers. */
    public static class CallObserverExtraInfo {
        public Role role = Role.None;
    }
}
