package ranges;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** Stand-in for CameraX's DynamicRangeProfiles wrapper (API 33). */
public final class DynamicRangeProfilesWrapper {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
