package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.h_2;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's initialisation task (obfuscated name as the app calls it). No camera can be opened here, so
 * the completer is told that initialisation failed.
 */
public final class r implements Runnable {
    public final s_2 a;
    public final Context b;
    public final Executor c;
    public final int d;
    public final h_2 e;
    public final long f;

    public r(s_2 cameraX, Context context, Executor executor, int attempts, h_2 completer, long startTime) {
        this.a = cameraX;
        this.b = context;
        this.c = executor;
        this.d = attempts;
        this.e = completer;
        this.f = startTime;
    }

    @Override
    public void run() {
        e.b(new IllegalStateException("No camera is available"));
    }
}
