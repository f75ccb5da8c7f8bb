package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKUIConversationMsg;

import java.util.List;

/** Stand-in for the WuKongIM SDK's all-conversations query result. */
public interface IAllConversations {
    void onResult(List<WKUIConversationMsg> conversations);
}
