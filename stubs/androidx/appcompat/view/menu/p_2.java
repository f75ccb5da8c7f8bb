package androidx.appcompat.view.menu;

/** Stand-in for androidx.appcompat.view.menu.MenuBuilder (obfuscated name as the app calls it); no menu is built here. */
public class p_2 {
}
