package com.chat.uikit.search;

import com.chat.uikit.enity.UserInfo;

/**
 * Result of a user search: the user and whether a friend request can be sent.
 */
public class SearchUserEntity {
    public int exist;
    public boolean showApply;
    public UserInfo data;
}
