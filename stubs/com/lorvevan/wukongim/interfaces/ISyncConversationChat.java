package com.lorvevan.wukongim.interfaces;

/**
 * Stand-in for the WuKongIM SDK's conversation sync listener: the app asks its server for the conversations (the
 * last message sequences the SDK has, how many recent messages per conversation, the version) and hands the answer
 * to {@code back}.
 */
public interface ISyncConversationChat {
    void syncConversationChat(String lastMsgSeqs, int msgCount, long version, ISyncConversationChatBack back);
}
