package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

/** Stand-in for CameraX's CameraCharacteristicsCompat (obfuscated name as the app calls it): a reads one key. */
public class j_2 {
    private final CameraCharacteristics characteristics;

    public j_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object a(CameraCharacteristics.Key<?> key) {
        return characteristics != null ? characteristics.get(key) : null;
    }
}
