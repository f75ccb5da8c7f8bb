package com.lorvevan.wukongim.interfaces;

/** Stand-in for the WuKongIM SDK's intercept decision callback. */
public interface IInterceptResultCallback {
    void onResult(boolean intercept);
}
