package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKMsg;

import java.util.List;

/** Stand-in for the WuKongIM SDK's history callback: the channel's messages once synced from the server. */
public interface IGetOrSyncHistoryMsgBack {
    void onResult(List<WKMsg> msgs);
}
