package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30 (obfuscated name as the app calls it): h the
 * view, i the platform insets controller.
 */
public class l0_2 {
    public View h;
    public WindowInsetsController i;

    public l0_2(View view) {
        this.h = view;
    }
}
