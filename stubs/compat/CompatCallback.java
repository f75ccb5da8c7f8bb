package compat;

import action.ActionModeHandle;

/** Stand-in for AppCompat's AppCompatCallback (R8-renamed). */
public interface CompatCallback {
    void onSupportActionModeFinished(ActionModeHandle mode);
}
