package com.chat.uikit.enity;

/** How many friend requests wait for an answer. */
public class FriendApplyCount {
    public int count;
}
