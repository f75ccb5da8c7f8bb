package androidx.lifecycle;

import app.viewmodel.MutableCreationExtras;

/** Stand-in for androidx.lifecycle.ViewModelProvider.Factory (obfuscated name as the app calls it). */
public interface a1_2 {
    /** create. */
    x0 a(Class<?> modelClass);

    /** create with creation extras. */
    x0 b(Class<?> modelClass, MutableCreationExtras extras);
}
