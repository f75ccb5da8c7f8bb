package androidx.emoji2.text;

import android.content.Context;

/** Stand-in for emoji2's default-config loader task (obfuscated name as the app calls it): a is the context. */
public class o_2 {
    public final Context a;

    public o_2(Context context, boolean unused) {
        this.a = context;
    }
}
