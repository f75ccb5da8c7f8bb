package androidx.core.view;

import android.view.View;

/** Stand-in for androidx.core.view.OnApplyWindowInsetsListener as the app's R8 names call it (method e0). */
public interface b0_2 {
    s2_2 e0(View view, s2_2 insets);
}
