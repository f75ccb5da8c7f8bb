package androidx.appcompat.view.menu;

import android.view.MenuItem;

/** Stand-in for androidx.appcompat.view.menu.MenuBuilder (only its Callback type is used). */
public class MenuBuilder {
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
