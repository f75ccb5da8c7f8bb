package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in for RxAndroid's AndroidSchedulers: the main-thread scheduler posts to the main Looper. */
public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public Disposable scheduleDirect(Runnable run) {
            boolean[] disposed = new boolean[1];
            Runnable task = () -> {
                if (!disposed[0]) {
                    run.run();
                }
            };
            handler.post(task);
            return new Disposable() {
                @Override
                public void dispose() {
                    disposed[0] = true;
                    handler.removeCallbacks(task);
                }

                @Override
                public boolean isDisposed() {
                    return disposed[0];
                }
            };
        }
    };

    private AndroidSchedulers() {
    }

    /**
     * RxAndroid passes this scheduler through RxAndroidPlugins so a hook can replace it; here the
     * same instance is returned and no hook applies.
     */
    public static Scheduler mainThread() {
        return MAIN;
    }

    /** mainThread() as the app calls it. */
    public static Scheduler a() {
        return MAIN;
    }
}
