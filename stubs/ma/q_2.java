package ma;

import android.content.Context;

/** Stand-in for ExoPlayer's DefaultDataSource (obfuscated name as the app calls it; plain): a context and a base source. */
public final class q_2 implements k_2 {
    public final Context a;
    public final k_2 b;

    public q_2(Context context, k_2 baseDataSource) {
        this.a = context;
        this.b = baseDataSource;
    }
}
