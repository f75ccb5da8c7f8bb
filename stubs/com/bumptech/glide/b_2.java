package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's entry class (obfuscated name as the app calls it): d(context) is Glide.with(context). */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 get() {
        return INSTANCE;
    }

    public static l_2 d(Context context) {
        return new l_2(INSTANCE, null, null, context);
    }

    /** with(view): the request manager of the view's context. */
    public static l_2 e(android.view.View view) {
        return d(view.getContext());
    }
}
