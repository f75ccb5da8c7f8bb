package com.chat.uikit.enity;

import java.util.List;

/**
 * Online state of the friends and of the user's PC login.
 */
public class OnlineUserAndDevice {
    public PC pc;
    public List<Friend> friends;

    public static class PC {
        public int online;
        public int mute_of_app;
        public int device_flag;
    }

    public static class Friend {
        public String uid;
        public int online;
        public long last_offline;
        public int device_flag;
    }
}
