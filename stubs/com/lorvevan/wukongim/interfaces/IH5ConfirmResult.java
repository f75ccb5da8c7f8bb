package com.lorvevan.wukongim.interfaces;

/** Stand-in for the WuKongIM SDK's H5 confirm result listener (confirm url or error). */
public interface IH5ConfirmResult {
    void onResult(String url);

    void onResult(int code, String msg);
}
