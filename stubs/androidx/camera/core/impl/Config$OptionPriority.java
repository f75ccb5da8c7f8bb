package androidx.camera.core.impl;

/**
 * Stand-in for androidx.camera.core.impl.Config.OptionPriority. The app's Java code names it Config$OptionPriority, so
 * it is a top-level class of that name (Kotlin callers import it in backquotes).
 */
public enum Config$OptionPriority {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
