package androidx.appcompat.view.menu;

/** Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (obfuscated name as the app calls it): b is its menu. */
public class i_2 {
    public final p_2 b;

    public i_2(p_2 menu) {
        this.b = menu;
    }
}
