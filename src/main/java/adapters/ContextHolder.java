package adapters;

import android.content.Context;

/** An adapter as the pinned-message image preview reaches it: m() is its context. */
public interface ContextHolder {
    Context m();
}
