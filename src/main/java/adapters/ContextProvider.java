package adapters;

import android.content.Context;

/** A list item provider as the image preview reaches it: m() is its context. */
public interface ContextProvider {
    Context m();
}
