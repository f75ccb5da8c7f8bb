package app.chat.ui3;

import android.content.Context;

/** Something that knows the context to open screens from. */
public interface ContextSource {
    Context c();
}
