package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.Config (its OptionPriority). */
public interface Config {
    enum OptionPriority {
        ALWAYS_OVERRIDE,
        HIGH_PRIORITY_REQUIRED,
        REQUIRED,
        OPTIONAL
    }
}
