package com.chat.uikit.contacts;

import com.lorvevan.wukongim.entity.WKChannel;

/**
 * A friend row of the contacts list with the pinyin of its name (for sorting).
 */
public class FriendUIEntity {
    public WKChannel channel;
    public String pying = "";

    public FriendUIEntity(WKChannel channel) {
        this.channel = channel;
    }
}
