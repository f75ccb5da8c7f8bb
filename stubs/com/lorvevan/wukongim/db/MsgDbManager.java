package com.lorvevan.wukongim.db;

import android.text.TextUtils;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.manager.MsgManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Stand-in for the WuKongIM SDK's message table: queries and updates the messages the message manager keeps. */
public class MsgDbManager {
    private static final MsgDbManager INSTANCE = new MsgDbManager();

    public static MsgDbManager getInstance() {
        return INSTANCE;
    }

    /** Order of two messages: by order seq, then by client seq. */
    public static int c(WKMsg first, WKMsg second) {
        int byOrder = Long.compare(first.orderSeq, second.orderSeq);
        return byOrder != 0 ? byOrder : Long.compare(first.clientSeq, second.clientSeq);
    }

    public WKMsg queryWithClientMsgNo(String clientMsgNo) {
        if (TextUtils.isEmpty(clientMsgNo)) {
            return null;
        }
        for (WKMsg msg : MsgManager.getInstance().getAll()) {
            if (clientMsgNo.equals(msg.clientMsgNO)) {
                return msg;
            }
        }
        return null;
    }

    public List<WKMsg> queryWithClientMsgNos(List<String> clientMsgNos) {
        List<WKMsg> result = new ArrayList<>();
        if (clientMsgNos == null || clientMsgNos.isEmpty()) {
            return result;
        }
        for (WKMsg msg : MsgManager.getInstance().getAll()) {
            if (clientMsgNos.contains(msg.clientMsgNO)) {
                result.add(msg);
            }
        }
        return result;
    }

    /** Sets one field of the local extra of the message with this message id. */
    public void updateExtraFieldWithMessageID(String messageID, String field, String value) {
        if (TextUtils.isEmpty(messageID)) {
            return;
        }
        for (WKMsg msg : MsgManager.getInstance().getAll()) {
            if (messageID.equals(msg.messageID)) {
                if (msg.localExtraMap == null) {
                    msg.localExtraMap = new HashMap<>();
                }
                msg.localExtraMap.put(field, value);
            }
        }
    }
}
