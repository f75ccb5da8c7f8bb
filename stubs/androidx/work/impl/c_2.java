package androidx.work.impl;

import android.os.Handler;

/** Stand-in for WorkManager's DefaultRunnableScheduler (obfuscated name as the app calls it): a is its handler. */
public class c_2 {
    public final Handler a;

    public c_2(Handler handler) {
        this.a = handler;
    }
}
