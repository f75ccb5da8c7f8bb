package com.tencent.qcloud.tuikit.tuicallkit.state;

/** Stand-in for TUICallKit's UserState (the call users of the call screen; plain). */
public class UserState {
    /** A user in a call. */
    public static class User {
        public String id = "";
        public String nickname = "";
        public String avatar = "";
    }
}
