package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for appcompat's CascadingMenuPopup (obfuscated name as the app calls it): g its sub-menu handler, i the
 * menus it shows.
 */
public class j_2 {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final ArrayList<i_2> i = new ArrayList<>();
}
