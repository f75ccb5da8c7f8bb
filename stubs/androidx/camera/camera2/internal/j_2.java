package androidx.camera.camera2.internal;

/**
 * Stand-in for an R8-merged runnable (obfuscated name as the app calls it). Kind 1, run after a conversation sync:
 * the sync's end is announced to the app ("sync_conversation_end"); the other kinds do nothing here.
 */
public final class j_2 implements Runnable {
    public final int a;

    public j_2(int kind) {
        this.a = kind;
    }

    @Override
    public void run() {
        if (a == 1) {
            app.analytics.AnalyticsLogger.registry.invokeFirst(null, "sync_conversation_end");
        }
    }
}
