/*
 * Holds a camera id string paired with a d_2 configuration as an immutable value. The constructor
 * rejects null for either field, so equals, hashCode and toString can use both without null
 * checks.
 */
package app.camera;

import androidx.camera.core.impl.d_2;
import androidx.core.util.Preconditions$zzc;

public final class CameraIdConfig {

    public final String cameraId;

    public final d_2 cameraConfig;

    /**
     * The id is checked before the config, so a null id throws even when the config is also null.
     */
    public CameraIdConfig(String cameraId, d_2 cameraConfig) {
        if (cameraId == null) {
            throw new NullPointerException(Preconditions$zzc.b(""));
        } else {
            this.cameraId = cameraId;
            if (cameraConfig == null) {
                throw new NullPointerException(Preconditions$zzc.b(""));
            } else {
                this.cameraConfig = cameraConfig;
                return;
            }
        }
    }


    public final boolean equals(Object obj) {
        boolean flag = true;
        if (obj != this) {
            if (obj instanceof CameraIdConfig) {
                CameraIdConfig id;
                id = (CameraIdConfig) obj;
                if (cameraId.equals(id.cameraId) && cameraConfig.equals(id.cameraConfig)) {
                    return flag;
                }
            }
            flag = false;
        }
        return flag;
    }


    /**
     * Takes the id hash XOR 0xf4243, multiplies by 1000003, then XORs in the config hash; overflow
     * simply wraps, which is harmless for hashing.
     */
    public final int hashCode() {
        return (cameraId.hashCode() ^ 0xf4243) * 1000003 ^ cameraConfig.hashCode();
    }


    public final String toString() {
        return (new StringBuilder(Preconditions$zzc.b(""))).append(cameraId).append(Preconditions$zzc.b("")).append(cameraConfig).append("").toString();
    }
}
