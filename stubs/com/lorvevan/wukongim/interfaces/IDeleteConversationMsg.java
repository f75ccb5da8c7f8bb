package com.lorvevan.wukongim.interfaces;

/** Stand-in for the WuKongIM SDK's conversation deleted listener. */
public interface IDeleteConversationMsg {
    void onDelete(String channelID, byte channelType);
}
