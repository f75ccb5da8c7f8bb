package androidx.camera.core.impl;

import androidx.lifecycle.i0_2;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for CameraX's LiveDataObservable.LiveDataObserverWrapper (obfuscated name as the app calls it). */
public final class v0_2 implements i0_2 {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final Executor b;
    public final b1_2 c;

    public v0_2(Executor executor, b1_2 observer) {
        this.b = executor;
        this.c = observer;
    }

    @Override
    public void onChanged(Object value) {
    }
}
