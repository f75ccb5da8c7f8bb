package androidx.constraintlayout.motion.widget;

import android.net.Uri;

/** Stand-in for an obfuscated builder of a media-session value (uri, texts, numbers; name as the app calls it). */
public class t_2 {
    public int a;
    public int b;
    public Uri c;
    public String d;
    public String e_3;
    public String f;
    public String g;
}
