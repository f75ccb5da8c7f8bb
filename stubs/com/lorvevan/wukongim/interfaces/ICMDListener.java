package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKCMD;

/** Stand-in for the WuKongIM SDK's command listener. */
public interface ICMDListener {
    void onMsg(WKCMD cmd);
}
