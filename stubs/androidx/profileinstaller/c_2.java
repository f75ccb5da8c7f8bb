package androidx.profileinstaller;

import java.io.Serializable;

/** Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (obfuscated name as the app calls it). */
public interface c_2 {
    /** onResultReceived. */
    void g(int code, Serializable data);

    /** onDiagnosticReceived. */
    void t();
}
