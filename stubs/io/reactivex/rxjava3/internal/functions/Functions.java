package io.reactivex.rxjava3.internal.functions;

import io.reactivex.rxjava3.functions.Action;

/** Stand-in for RxJava 3's internal Functions (obfuscated member names as the app calls them). */
public final class Functions {
    private Functions() {
    }

    /** EMPTY_ACTION. */
    public static final Action c = () -> {
    };
}
