package com.lorvevan.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the WuKongIM SDK's manager base: runs listener calls on the main thread. */
public class BaseManager {
    private static Handler mainHandler;

    public interface ICheckThreadBack {
        void onMainThread();
    }

    public static void runOnMainThread(ICheckThreadBack back) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            back.onMainThread();
            return;
        }
        synchronized (BaseManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(back::onMainThread);
    }
}
