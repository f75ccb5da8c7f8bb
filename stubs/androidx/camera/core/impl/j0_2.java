package androidx.camera.core.impl;

import androidx.concurrent.futures.h_2;
import app.futures.ErrorHandler;

/** Stand-in for CameraX's future callback that forwards a result to a completer (obfuscated name as the app calls it). */
public final class j0_2 implements ErrorHandler {
    public final h_2 a;
    public final int b;

    public j0_2(h_2 completer, int kind) {
        this.a = completer;
        this.b = kind;
    }

    @Override
    public void onSuccess(Object result) {
        a.a(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        a.b(throwable);
    }
}
