package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.protocol.WKSendMsg;

/** Stand-in for the WuKongIM SDK's send-failure intercept: the app decides what to do with a failed send. */
public interface IMessageSendFailIntercept {
    void messageSendFailed(WKSendMsg sendMsg, IInterceptResultCallback callback);
}
