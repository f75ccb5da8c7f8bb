package androidx.core.view;

import android.view.WindowInsetsController;

/** Stand-in for androidx.core.view.WindowInsetsControllerCompat's status-bar appearance (obfuscated name as the app calls it). */
public final class q2_2 {
    private q2_2() {
    }

    /** Light status bar (dark icons). */
    public static void r(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /** Dark status bar (light icons). */
    public static void t(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
