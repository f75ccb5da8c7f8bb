package androidx.appcompat.view.menu;

/** Stand-in for an obfuscated class passed along by the permission request as its "menu" (obfuscated name as the app calls it). */
public class e {
}
