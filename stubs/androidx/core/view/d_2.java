package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompat (obfuscated name as the app calls it). */
public interface d_2 {
    /** build. */
    i_2 a();

    /** setLinkUri. */
    void g(Uri uri);

    /** setFlags. */
    void i(int flags);

    void setExtras(Bundle extras);
}
