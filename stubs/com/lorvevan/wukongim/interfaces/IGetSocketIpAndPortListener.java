package com.lorvevan.wukongim.interfaces;

/** Stand-in for the WuKongIM SDK's listener that receives the TCP node to connect to. */
public interface IGetSocketIpAndPortListener {
    void onGetSocketIpAndPort(String ip, int port);
}
