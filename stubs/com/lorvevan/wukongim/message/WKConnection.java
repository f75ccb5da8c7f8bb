package com.lorvevan.wukongim.message;

import com.lorvevan.wukongim.entity.WKChannel;

/** Stand-in for the WuKongIM SDK's socket connection (plain: no IM connection here). */
public class WKConnection {
    /** Body of the SDK's channel-info callback while connecting: nothing to refresh without a connection. */
    public static void j(WKChannel channel) {
    }

    /**
     * Body of the SDK's attachment-uploaded step: with the uploaded content the message goes out (or, when it was
     * stored already, its content is updated); a failed upload marks the message failed (status 2).
     */
    public static void e(WKConnection connection, com.lorvevan.wukongim.entity.WKMsg msg, boolean success,
                         com.lorvevan.wukongim.msgmodel.WKMessageContent content) {
        if (msg == null) {
            return;
        }
        com.lorvevan.wukongim.manager.MsgManager manager = com.lorvevan.wukongim.manager.MsgManager.getInstance();
        boolean stored = com.lorvevan.wukongim.db.MsgDbManager.getInstance().queryWithClientMsgNo(msg.clientMsgNO) != null;
        if (success) {
            if (content != null) {
                msg.baseContentMsgModel = content;
                msg.content = null;
            }
            if (stored) {
                manager.updateContentAndRefresh(msg.clientMsgNO, msg.baseContentMsgModel, true);
            } else {
                manager.sendMessage(msg);
            }
        } else {
            msg.status = 2;
            if (stored) {
                manager.updateContentAndRefresh(msg.clientMsgNO, msg.baseContentMsgModel, true);
            }
        }
    }
}
