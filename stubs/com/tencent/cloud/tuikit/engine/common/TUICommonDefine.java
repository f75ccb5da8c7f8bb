/** Stand-in for the call engine SDK's TUICommonDefine (common definitions). */
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {

    /** Id of a call room. */
    public static class RoomId {
    }

    /** Result callback of an engine call. */
    public interface Callback {
        void onSuccess();

        void onError(int errorCode, String errorMessage);
    }
}
