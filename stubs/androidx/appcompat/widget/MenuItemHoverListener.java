package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.p_2;

/** Stand-in for androidx.appcompat.widget.MenuItemHoverListener (menus as the app's obfuscated MenuBuilder name). */
public interface MenuItemHoverListener {
    void onItemHoverEnter(p_2 menu, MenuItem item);

    void onItemHoverExit(p_2 menu, MenuItem item);
}
