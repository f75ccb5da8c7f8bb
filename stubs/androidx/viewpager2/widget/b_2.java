package androidx.viewpager2.widget;

/** Stand-in for an obfuscated holder of one int (the manifest's min SDK version as the app uses it; name as the app calls it). */
public class b_2 {
    public int a;
}
