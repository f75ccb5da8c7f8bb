package app.chat.ui3;

import android.content.Context;

/** Something that gives the context to open a screen from (R8-merged name as the caller uses it). */
public interface t0_2 {
    Context c();
}
