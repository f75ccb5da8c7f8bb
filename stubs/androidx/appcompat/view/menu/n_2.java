package androidx.appcompat.view.menu;

import android.view.MenuItem;

/** Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback (obfuscated name as the app calls it). */
public interface n_2 {
    boolean onMenuItemSelected(p_2 menu, MenuItem item);

    void onMenuModeChange(p_2 menu);
}
