package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

import java.util.List;

/** Stand-in for the WuKongIM SDK's listener told of newly stored messages. */
public interface INewMsgListener {
    void newMsg(List<WKMsg> msgs);
}
