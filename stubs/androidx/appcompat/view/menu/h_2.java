package androidx.appcompat.view.menu;

import android.view.MenuItem;

/**
 * Stand-in for appcompat's cascading-menu hover runnable (obfuscated name as the app calls it): opens the hovered
 * item's sub-menu; no menus are shown here, so it does nothing.
 */
public final class h_2 implements Runnable {
    public final int a;
    public final Object b;
    public final i_2 c;
    public final MenuItem d;
    public final p_2 e;

    public h_2(int kind, Object owner, i_2 nextInfo, MenuItem item, p_2 menu) {
        this.a = kind;
        this.b = owner;
        this.c = nextInfo;
        this.d = item;
        this.e = menu;
    }

    @Override
    public void run() {
    }
}
