package androidx.camera.camera2.internal;

import android.os.Handler;
import android.view.View;

/**
 * Stand-in for an R8-merged class under this obfuscated name: the voice-record state of the chat input. a the start
 * time (ms), b the file path, c the handler of the timer, d the timer task, e_3 the hint texts, g the timer text view,
 * h the hint layout, i the wave view.
 */
public class q_2 {
    public long a;
    public Object b;
    public Object c;
    public Object d;
    public Object e_3;
    public Object g;
    public Object h;
    public Object i;

    /** Ends the recording state: the timer stops, the wave and timer views hide and the hint shows again. */
    public static void a(q_2 recorder) {
        if (recorder.c instanceof Handler && recorder.d instanceof Runnable) {
            ((Handler) recorder.c).removeCallbacks((Runnable) recorder.d);
        }
        if (recorder.i instanceof View) {
            ((View) recorder.i).setVisibility(View.INVISIBLE);
        }
        if (recorder.g instanceof View) {
            ((View) recorder.g).setVisibility(View.INVISIBLE);
        }
        if (recorder.h instanceof View) {
            ((View) recorder.h).setVisibility(View.VISIBLE);
        }
    }
}
