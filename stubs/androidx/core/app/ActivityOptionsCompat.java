package androidx.core.app;

/** Stand-in for androidx.core.app.ActivityOptionsCompat: only its type is used here (launch options, none given). */
public class ActivityOptionsCompat {
}
