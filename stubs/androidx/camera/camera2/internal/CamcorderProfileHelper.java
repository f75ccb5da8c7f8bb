package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

/** Stand-in for androidx.camera.camera2.internal.CamcorderProfileHelper. */
public interface CamcorderProfileHelper {
    boolean hasProfile(int cameraId, int quality);

    CamcorderProfile get(int cameraId, int quality);
}
